/*
 * Switches ChoicePanaSPDP to the Open session and rebuilds its adapter.
 */
package com.dorsanex.ui.fragments.games

private fun setSessionOpen(spdp: ChoicePanaSPDP) {
    // The session label is set before the adapter is rebuilt.
    spdp.binding.tvGameSession.text = "Open"
    spdp.setAdapter()
}
