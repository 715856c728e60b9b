/*
 * Clears the digit's eightEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearEightEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.eightEtPoint.text?.clear()
    }
}
