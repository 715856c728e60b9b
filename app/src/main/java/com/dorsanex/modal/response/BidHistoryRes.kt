/*
 * Gson model for one page of a bid-history reply, wrapping a list of BidHistoryData records.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The key "pages" is read into totalPage, and "records" is read into data.
 */
data class BidHistoryRes(

    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("current")
    val current: Int = 0,
    @SerializedName("pages")
    val totalPage: Int = 0,
    @SerializedName("totalBids")
    val totalBids: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("records")
    val data: ArrayList<BidHistoryData> = ArrayList()
)
