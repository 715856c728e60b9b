/*
 * Turns the digit-to-points map into bids, then on Main replaces bidItems and either opens the
 * submit dialog or reports an insufficient balance.
 */
package com.dorsanex.ui.fragments.games

import android.content.Context

import com.dorsanex.R
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.utils.Alerts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TwoDigitPanel.submitBids(context: Context) {
    val newBidItems = ArrayList<BidDataBody>()

    for ((digit, point) in map) {
        // Unparseable points become 0 and are dropped, so "abc" and "0" add nothing while "5" adds
        // a bid.
        val parsedPoints = point.toIntOrNull() ?: 0

        // Build Bid list
        if (parsedPoints != 0) {
            newBidItems.add(BidDataBody(digit, parsedPoints))
        }
    }
    // Final UI update
    withContext(Dispatchers.Main) {
        if (!isAdded) return@withContext

        bidItems.clear()
        bidItems.addAll(newBidItems)

        // With no bids and bidPoints within balance, neither branch runs; bidPoints over balance
        // shows the alert even when the list is empty.
        when {
            bidItems.size > 0 && bidPoints <= walletBalance -> {
                bidSubmitDialog()
            }

            bidPoints > walletBalance -> {
                Alerts.showErrorDialog(
                    context,
                    R.drawable.errorimage,
                    "Your wallet balance is not sufficient!",
                    onOkayClick = {
                        binding.etPoints.text?.clear()
                        resetInput()
                    }
                )
            }
        }
    }
}
