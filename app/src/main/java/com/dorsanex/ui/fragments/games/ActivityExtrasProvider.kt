package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The producer may be absent or return null. The activity is only looked up when falling back.
 */
class ActivityExtrasProvider(
    private val extrasProducer: (()->CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when no producer is given or it yields none
        return this.extrasProducer?.invoke()
            ?: this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
