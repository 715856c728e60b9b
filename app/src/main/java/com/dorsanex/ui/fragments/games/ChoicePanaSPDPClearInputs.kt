/*
 * A full reset of the ChoicePanaSPDP entry fields; unlike the digits-only action, it leaves the
 * keyboard as it is.
 */
package com.dorsanex.ui.fragments.games

/**
 * Clears all three digit fields and the points, then returns focus to the left field for the next
 * entry.
 */
private fun clearInputs(spdp: ChoicePanaSPDP) {
    spdp.binding.actLeftDigits.text?.clear()
    spdp.binding.actMiddleDigits.text?.clear()
    spdp.binding.actRightDigits.text?.clear()
    spdp.binding.etPoints.text?.clear()
    spdp.binding.actLeftDigits.requestFocus()
}
