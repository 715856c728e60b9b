package com.dorsanex.ui.fragments.games

private fun setClickListener1(spdp: ChoicePanaSPDP) {
    // The session label is set before the adapter is rebuilt.
    spdp.binding.tvGameSession.text = "Open"
    spdp.setAdapter()
}
