/*
 * Gson request that submits a user's bids for one provider, as a list of BidDataBody entries that
 * starts empty.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BidSubmitReq(
    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("providerId")
    var providerId: String? = null,

    @SerializedName("bidData")
    var bidData: ArrayList<BidDataBody> = ArrayList()
)
