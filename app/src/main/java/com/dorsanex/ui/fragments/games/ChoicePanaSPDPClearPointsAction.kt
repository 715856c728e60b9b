/*
 * Empties the points field, then hands off to the fragment's resetInput.
 */
package com.dorsanex.ui.fragments.games

class ChoicePanaSPDPClearPointsAction(private val spdp: ChoicePanaSPDP) : () -> Unit { override fun invoke() {
    spdp.binding.etPoints.text?.clear()
    spdp.resetInput()
} }
