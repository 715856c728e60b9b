/*
 * A LiveData extension for screens that need the current value at once as well as the updates that
 * follow.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the current value to block at once, as the screens read it right after registering (an
 * observer alone would deliver it only once the owner starts), then every value the owner sees
 * while started, the current one again included.
 */
fun <T> LiveData<T>.observeCurrent(owner: LifecycleOwner, block: (T) -> Unit) {
    // Null values reach block from neither path.
    value?.let(block)
    observe(owner, FunctionObserver<T> { it?.let(block) })
}
