/*
 * Clears the digit's zeroEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearZeroEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.zeroEtPoint.text?.clear()
    }
}
