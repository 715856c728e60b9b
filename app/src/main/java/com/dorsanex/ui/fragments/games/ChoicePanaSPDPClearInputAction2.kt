/*
 * Empties the three digit fields and the points field, then returns focus to the left digits field
 * and opens the keyboard for it.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.utils.Utils

class ChoicePanaSPDPClearInputAction2(private val spdp: ChoicePanaSPDP) : () -> Unit { override fun invoke() {
    spdp.binding.actLeftDigits.text?.clear()
    spdp.binding.actMiddleDigits.text?.clear()
    spdp.binding.actRightDigits.text?.clear()
    spdp.binding.etPoints.text?.clear()
    spdp.binding.actLeftDigits.requestFocus()
    // The keyboard step is skipped when the fragment has no context.
    spdp.context?.let { Utils.showKeyBoard(it, spdp.binding.actLeftDigits) }
} }
