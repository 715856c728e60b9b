/*
 * Sets the panel's session label to "Close", then calls its setAdapter.
 */
package com.dorsanex.ui.fragments.games

internal class CloseSessionAction(
    private val panel: TwoDigitPanel
) : () -> Unit {

    override fun invoke() {
        panel.binding.tvGameSession.text = "Close"
        panel.setAdapter()
    }
}
