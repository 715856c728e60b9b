/*
 * Switches ChoicePanaSPDP to the Close session and rebuilds its adapter.
 */
package com.dorsanex.ui.fragments.games

private fun setSessionClose(spdp: ChoicePanaSPDP) {
    // The session label is set before the adapter is rebuilt.
    spdp.binding.tvGameSession.text = "Close"
    spdp.setAdapter()
}
