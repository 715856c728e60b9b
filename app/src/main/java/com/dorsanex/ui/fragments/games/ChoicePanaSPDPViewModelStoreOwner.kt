/*
 * Invokes the owner producer on every call and returns the owner it gives.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.ViewModelStoreOwner

private fun viewModelStoreOwner(ownerProducer: () -> ViewModelStoreOwner): ViewModelStoreOwner {
    return ownerProducer()
}
