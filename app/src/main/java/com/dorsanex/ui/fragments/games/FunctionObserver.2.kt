package com.dorsanex.ui.fragments.games

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Simple wrapper to make a Function1 compatible with Android Observer.
 */
class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter
{
    override fun onChanged(value: T?) {
        function(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    // Equality and hash follow the wrapped function, so two wrappers of the same lambda compare
    // equal.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }
    override fun hashCode(): Int = functionDelegate.hashCode()
}
