/*
 * Same steps as generateDigitBids: generateBids with the points as text, then the summary and
 * adapter on Main.
 */
package com.dorsanex.ui.fragments.games

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TwoDigitPanel.generateDigitBidsAlt(digits: String, parsedPoints: Int) {
    generateBids(digits, parsedPoints.toString())
    withContext(Dispatchers.Main) {
        updateBidSummary()
        setAdapter()
    }
}
