/*
 * Writes the literal text Open into tvGameSession each time it is invoked.
 */
package com.dorsanex.ui.fragments.games

internal class SetSessionOpenAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.tvGameSession.text = "Open"
    }
}
