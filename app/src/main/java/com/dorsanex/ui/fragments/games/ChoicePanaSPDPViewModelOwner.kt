/*
 * Uses the fragment itself as the ViewModel owner, scoping ViewModels to it.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment

private fun viewModelOwner(fragment: Fragment): Fragment {
    return fragment
}
