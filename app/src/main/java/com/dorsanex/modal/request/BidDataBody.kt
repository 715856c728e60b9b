/*
 * Gson model of one bid: a digit string and its point amount.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class BidDataBody(
    @SerializedName("bidDigit")
    var bidDigit: String = "0",

    @SerializedName("biddingPoints")
    var biddingPoints: Int = 0
)
