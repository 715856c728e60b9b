/*
 * Gson request body asking for one user's bid history, starting at skipValue and narrowed by a
 * nested filter.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class BidsHistoryReq (
    @SerializedName("skipValue") var skipValue: Int = 0,
    @SerializedName("userId") var userId: String = "",
    @SerializedName("filter") var filter: FilterBidsHistory = FilterBidsHistory()
)
