/*
 * Defers a call to resetInput on the held SingleDigit until invoked.
 */
package com.dorsanex.ui.fragments.games

internal class ResetInputAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.resetInput()
    }
}
