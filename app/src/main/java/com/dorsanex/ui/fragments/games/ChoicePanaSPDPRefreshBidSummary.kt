/*
 * Recomputes the bid summary and rebinds the adapter, but only while attached.
 */
package com.dorsanex.ui.fragments.games

fun ChoicePanaSPDP.refreshBidSummary() {
        if (!isAdded) return
        updateBidSummary()
        // Update adapter
        setAdapter()
    }
