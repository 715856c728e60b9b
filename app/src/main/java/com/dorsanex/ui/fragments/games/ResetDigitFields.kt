/*
 * Clears the digit and points inputs, then refocuses the digits field.
 */
package com.dorsanex.ui.fragments.games

fun TwoDigitPanel.resetDigitFields() {
    binding.actDigits.text?.clear()
    binding.etPoints.text?.clear()
    binding.actDigits.requestFocus()
}
