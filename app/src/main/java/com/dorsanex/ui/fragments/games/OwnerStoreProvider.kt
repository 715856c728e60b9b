package com.dorsanex.ui.fragments.games

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    /**
     * Reading value initialises the lazy owner on first use only, then returns its store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
