package com.dorsanex.ui.activity

import androidx.lifecycle.Observer

/** Tiny [Observer] adapter that forwards each value to a wrapped function. */
private class SplashObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Equality keyed on the wrapped function.
    override fun equals(other: Any?): Boolean =
        other is SplashObserver<*> && (function as Any) == other.function
    /**
     * Follows equals: observers wrapping the same function hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
