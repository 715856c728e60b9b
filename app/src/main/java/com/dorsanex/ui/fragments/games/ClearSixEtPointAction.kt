/*
 * Clears the digit's sixEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearSixEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.sixEtPoint.text?.clear()
    }
}
