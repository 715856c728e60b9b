/*
 * Casts the producer's result to a ViewModelStoreOwner; a null or non-owner result throws.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: ()->Any?) : Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
