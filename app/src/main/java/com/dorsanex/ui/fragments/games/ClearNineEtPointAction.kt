/*
 * Clears the digit's nineEtPoint text when invoked; a null text is skipped.
 */
package com.dorsanex.ui.fragments.games

internal class ClearNineEtPointAction(private val digit: SingleDigit) : () -> Unit {
    override fun invoke() {
        digit.binding.nineEtPoint.text?.clear()
    }
}
