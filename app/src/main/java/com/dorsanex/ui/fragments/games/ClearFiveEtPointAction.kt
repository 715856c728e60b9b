/*
 * Clears the digit's fiveEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearFiveEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.fiveEtPoint.text?.clear()
    }
}
