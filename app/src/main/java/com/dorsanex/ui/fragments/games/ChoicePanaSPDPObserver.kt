/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight to it and
 * exposing that function as its delegate.
 */
package com.dorsanex.ui.fragments.games

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChoicePanaSPDPObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter  { override fun onChanged(value: Any?) {
    function.invoke(value)
}

    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, so wrappers that are equal also share a hash
     * code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
