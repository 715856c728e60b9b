/*
 * Describes one deposit history record as read from JSON by Gson, with each property tied to its
 * JSON key by @SerializedName. It holds values only and has no logic. Every property has a
 * default, so a record built without arguments holds empty strings and zeros.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" is read into the property Id, so code must use Id rather than the key name.
 * Wallet amounts before and after the deposit arrive as two separate fields, and nothing here
 * computes one from the other or checks them against the amounts.
 */
data class DepositFundHistoryData(
    @SerializedName("orderId") val orderId: String = "",
    @SerializedName("transferAmount") val transferAmount: Double = 0.0,
    @SerializedName("description") val description: String = "",
    @SerializedName("remark") val remark: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("transactionAmount") val transactionAmount: Double = 0.0,
    @SerializedName("pgOption") val pgOption: String = "",
    @SerializedName("from") val from: Int = 0,
    @SerializedName("updatedWalletAmount") val updatedWalletAmount: Double = 0.0,
    @SerializedName("retry") val retry: Int = 0,
    @SerializedName("updatedAt") val updatedAt: String = "",
    @SerializedName("transferCharges") val transferCharges: Double = 0.0,
    @SerializedName("initFrom") val initFrom: Int = 0,
    @SerializedName("mobile") val mobile: String = "",
    @SerializedName("previousWalletAmount") val previousWalletAmount: Double = 0.0,
    @SerializedName("initBy") val initBy: Int = 0,
    @SerializedName("userId") val userId: String = "",
    @SerializedName("transactionId") val transactionId: String = "",
    @SerializedName("charges") val charges: Double = 0.0,
    @SerializedName("perDayRequest") val perDayRequest: Int = 0,
    @SerializedName("pg") val pg: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("_id") val Id: String = "",
    @SerializedName("assignTo") val assignTo: Int = 0,
    @SerializedName("username") val username: String = "",
    @SerializedName("status") val status: String = "",
)
