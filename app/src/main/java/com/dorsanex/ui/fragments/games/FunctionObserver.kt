package com.dorsanex.ui.fragments.games

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a single-argument lambda into an [Observer]; the lambda also accepts null. Two adapters
 * are equal when they wrap the same function, as exposed through [FunctionAdapter].
 */
class FunctionObserver<T>(
    private val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality compares only the wrapped functions, so a new adapter around the same lambda equals
     * the original and hashes the same.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
