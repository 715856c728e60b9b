package com.dorsanex.ui.fragments.games

private fun setClickListener2(spdp: ChoicePanaSPDP) {
    // The session label is set before the adapter is rebuilt.
    spdp.binding.tvGameSession.text = "Close"
    spdp.setAdapter()
}
