/*
 * Empties the three digit fields and the points field, then moves focus back to the left digits
 * field and opens the keyboard there.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.utils.Utils

class ChoicePanaSPDPClearInputAction1(private val spdp: ChoicePanaSPDP) : () -> Unit { override fun invoke() {
    spdp.binding.actLeftDigits.text?.clear()
    spdp.binding.actMiddleDigits.text?.clear()
    spdp.binding.actRightDigits.text?.clear()
    spdp.binding.etPoints.text?.clear()
    spdp.binding.actLeftDigits.requestFocus()
    // The keyboard is only shown while the fragment still has a context.
    spdp.context?.let { Utils.showKeyBoard(it, spdp.binding.actLeftDigits) }
} }
