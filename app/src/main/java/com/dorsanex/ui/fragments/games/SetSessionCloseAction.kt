/*
 * Writes the literal text Close into tvGameSession each time it is invoked.
 */
package com.dorsanex.ui.fragments.games

internal class SetSessionCloseAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.tvGameSession.text = "Close"
    }
}
