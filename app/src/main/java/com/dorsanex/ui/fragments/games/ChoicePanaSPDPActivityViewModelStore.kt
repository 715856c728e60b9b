/*
 * Gets the host activity's ViewModel store; throws if the fragment is unattached.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private fun activityViewModelStore(fragment: Fragment): ViewModelStore {
    return fragment.requireActivity().viewModelStore
}
