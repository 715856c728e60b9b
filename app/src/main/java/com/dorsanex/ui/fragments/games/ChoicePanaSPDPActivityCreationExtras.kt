package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when no producer is given or it yields none
private fun activityCreationExtras(
    extrasProducer: (() -> CreationExtras?)?,
    fragment: Fragment): CreationExtras {
    // The producer runs on every call; requireActivity throws if the fragment is detached.
    return extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
