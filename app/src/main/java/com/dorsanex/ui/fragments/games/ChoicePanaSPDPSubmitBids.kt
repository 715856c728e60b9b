package com.dorsanex.ui.fragments.games

import com.dorsanex.R
import com.dorsanex.modal.request.BidDataBody
import com.dorsanex.utils.Alerts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChoicePanaSPDP.submitBids() {
    // Prepare local bids list
    val localBids = arrayListOf<BidDataBody>()
        // Unparsable or zero points are dropped: "abc" and "0" both give 0.
        map.forEach { key, value ->
            val points = value.toIntOrNull() ?: 0
            if (points != 0) {
                localBids.add(BidDataBody(key, points))
            }
        }
    // Fragment state, bidItems and dialogs are touched only on the main thread.
    withContext(Dispatchers.Main) {
        if (!isAdded) return@withContext
        bidItems.clear()
        bidItems.addAll(localBids)

        // Submit only when there are bids and the balance covers them
        if (bidItems.size > 0 && bidPoints <= walletBalance) {
            bidSubmitDialog()
        } else if (bidPoints > walletBalance) {
            // Show error if not enough balance
            context?.let {
                // On dismiss the points are cleared; an empty list with enough balance shows
                // nothing.
                Alerts.showErrorDialog(it, R.drawable.errorimage, "Your wallet balance is not sufficient!",
                    onOkayClick = { binding.etPoints.text?.clear()
                        resetInput()})
            } ?: return@withContext  // Return early if context is null
        }
    }
}
