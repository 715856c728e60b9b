/*
 * Supplies a new, empty BidSummaryAdapter each time it is invoked.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.adapter.BidSummaryAdapter

object ChoicePanaSPDPBidAdapterFactory : () -> BidSummaryAdapter {
    override fun invoke(): BidSummaryAdapter = BidSummaryAdapter()
}
