/*
 * Resolves the CreationExtras for a ViewModel request, from a producer or from the owner.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Producer's extras first, then the owner's defaults, otherwise empty extras
private fun viewModelCreationExtras(
    extrasProducer: (() -> CreationExtras?)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>): CreationExtras {
    // The lazy owner is read only when the producer is absent or returns null; an owner without
    // default extras yields Empty.
    return extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
