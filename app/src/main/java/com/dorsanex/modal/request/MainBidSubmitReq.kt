/*
 * Gson request body that submits bids for one user, provider and game session. Every property is
 * mutable and has an empty default, so a caller can build an empty instance and fill in bidData
 * before sending.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MainBidSubmitReq(
    @SerializedName(
        "userId"
    )
    var userId: String = "",
    @SerializedName(
        "providerId"
    )
    var providerId: String = "",
    @SerializedName(
        "gameSession"
    )
    var gameSession: String = "",
    @SerializedName(
        "bidData"
    )
    var bidData: ArrayList<BidDataBody> = ArrayList() // The body as an array list
)
