/*
 * Replaces bidItems with newItems and passes them, with the session, to bidAdapter.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.modal.request.BidDataBody

fun TwoDigitPanel.applyNewItems(newItems: ArrayList<BidDataBody>, gameSession: String) {
    // Skips the update once isAdded is false.
    if (!isAdded) return

    bidItems.clear()
    bidItems.addAll(newItems)
    bidAdapter.updatedList(bidItems, gameSession)
}
