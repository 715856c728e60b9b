/*
 * Reads the ViewModel store from the owner, which forces the lazy owner's creation.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private fun viewModelStore(ownerDelegate: Lazy<ViewModelStoreOwner>): ViewModelStore {
    return ownerDelegate.value.viewModelStore
}
