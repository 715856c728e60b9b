/*
 * Returns the host activity's ViewModelStore; requireActivity throws when the fragment has no
 * attached activity.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
