/*
 * Wraps one page of withdrawal history from a JSON response: the page position in current and
 * pages, the records list, a count named totalBids, and a status with its message.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WithdrawFundHistoryRes(
    @SerializedName("current")
    val current: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("records")
    val records: ArrayList<WithdrawFundHistoryData> = arrayListOf(),
    @SerializedName("totalBids")
    val totalBids: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("message")
    val message: String = ""
) {}
