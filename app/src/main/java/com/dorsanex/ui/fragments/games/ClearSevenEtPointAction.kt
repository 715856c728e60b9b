/*
 * Clears the digit's sevenEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearSevenEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.sevenEtPoint.text?.clear()
    }
}
