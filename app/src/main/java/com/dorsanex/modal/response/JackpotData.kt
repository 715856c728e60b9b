/*
 * Gson maps one jackpot result: the provider, session, result date, winning digit and timestamps
 * are kept as strings, and status and confirmOrNot as integers.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class JackpotData(

    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("providerId") val providerId: String = "",
    @SerializedName("session") val session: String = "",
    @SerializedName("resultDate") val resultDate: String = "",
    @SerializedName("_id") val Id: String = "",
    @SerializedName("providerName") val providerName: String = "",
    @SerializedName("winningDigit") val winningDigit: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("confirmOrNot") val confirmOrNot: Int = 0,
    @SerializedName("updatedAt") val updatedAt: String = ""
)
