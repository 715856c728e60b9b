/*
 * Clears the digit's fourEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearFourEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.fourEtPoint.text?.clear()
    }
}
