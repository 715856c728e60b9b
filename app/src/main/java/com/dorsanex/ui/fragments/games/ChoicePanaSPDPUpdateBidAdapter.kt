/*
 * Replaces the fragment's bid list with the given bids and sends it, tagged with the game session,
 * to the adapter.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.modal.request.BidDataBody

fun ChoicePanaSPDP.updateBidAdapter(localBids: ArrayList<BidDataBody>, gameSession: String) {
        // A detached fragment keeps its old list.
        if (!isAdded) return
        bidItems.clear()
        bidItems.addAll(localBids)

        // Update adapter
        bidAdapter.updatedList(bidItems, gameSession)
    }
