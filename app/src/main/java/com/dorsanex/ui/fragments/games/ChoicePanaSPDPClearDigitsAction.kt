/*
 * A callable reset for ChoicePanaSPDP's digit entry that also reopens the keyboard for the next
 * number.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.utils.Utils

/**
 * Clears only the digit fields; the entered points survive this reset.
 */
class ChoicePanaSPDPClearDigitsAction(private val spdp: ChoicePanaSPDP) : () -> Unit { override fun invoke() {
    spdp.binding.actLeftDigits.text?.clear()
    spdp.binding.actMiddleDigits.text?.clear()
    spdp.binding.actRightDigits.text?.clear()
    spdp.binding.actLeftDigits.requestFocus()
    // context is null once the fragment is detached; focus still moves, but no keyboard opens.
    spdp.context?.let { Utils.showKeyBoard(it, spdp.binding.actLeftDigits) }
} }
