/*
 * A lambda that builds a new BidSummaryAdapter on each call.
 */
package com.dorsanex.ui.fragments.games

import com.dorsanex.adapter.BidSummaryAdapter

val bidAdapterInitializer: () -> BidSummaryAdapter = {
    BidSummaryAdapter()
}
