/*
 * Calls the wrapped producer afresh on every invocation and returns whatever owner it yields.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
