/*
 * Wraps one page of deposit history records with the page counters current and pages, a status
 * code and a message. The records list starts empty, not null.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DepositFundHistoryRes(
    @SerializedName("current") val current: Int = 0,//0
    @SerializedName("pages") val pages: Int = 0,//0
    @SerializedName("records") val records: ArrayList<DepositFundHistoryData> = ArrayList(),
    @SerializedName("totalBids") val totalBids: Int = 0,//0
    @SerializedName("status") val status: Int = 0,//0
    @SerializedName("message") val message: String = ""
)
