/*
 * Picks the ViewModel factory for a request that is scoped to a lazily supplied owner.
 */
package com.dorsanex.ui.fragments.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Owner's default factory if it has one, otherwise the fragment's
private fun viewModelFactory(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>): ViewModelProvider.Factory {
    // Reading ownerDelegate.value here creates the lazy owner if it does not exist yet.
    return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
