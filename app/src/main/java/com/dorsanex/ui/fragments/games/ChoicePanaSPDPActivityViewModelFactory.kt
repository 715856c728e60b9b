/*
 * Gets the host activity's default ViewModel factory; throws if the fragment is unattached.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private fun activityViewModelFactory(fragment: Fragment): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
}
