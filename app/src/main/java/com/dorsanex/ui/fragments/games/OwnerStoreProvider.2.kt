package com.dorsanex.ui.fragments.games

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Reading the lazy value resolves the owner on first use only.
     */
    public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
