/*
 * Labels the session as Open, then reapplies the adapter.
 */
package com.dorsanex.ui.fragments.games

fun TwoDigitPanel.showOpenSession() {
    binding.tvGameSession.text = "Open"
    setAdapter()
}
