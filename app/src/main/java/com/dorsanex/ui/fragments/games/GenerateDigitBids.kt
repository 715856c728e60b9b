/*
 * Runs generateBids on the caller's context, then refreshes the bid summary and adapter on Main.
 */
package com.dorsanex.ui.fragments.games

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TwoDigitPanel.generateDigitBids(digits: String, parsedPoints: Int) {
    generateBids(digits, parsedPoints.toString())

    withContext(Dispatchers.Main) {
        updateBidSummary()
        setAdapter()
    }
}
