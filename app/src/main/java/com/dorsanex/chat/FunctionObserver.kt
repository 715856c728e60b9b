/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hash follow the wrapped function, so
 * two wrappers of the same lambda instance compare equal.
 */
package com.dorsanex.chat

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
