/*
 * Describes one withdrawal request record, mapping the JSON keys mode, type and transactionAmount
 * onto differently named properties.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The amount and both timestamps arrive as strings and need parsing before any arithmetic or date
 * handling.
 */
data class WithdrawFundHistoryData(
    @SerializedName("mode")
    val withdrawalMode: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("type")
    val reqType: String = "",
    @SerializedName("transactionAmount")
    val reqAmount: String = "",
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("webHookRespondedAt")
    val webHookRespondedAt: String = ""
) {}
