/*
 * Maps one result record from JSON through Gson, where status and confirmOrNot arrive as integers
 * and every other value, dates included, stays a raw string.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike StarLineGameData, the properties here are val and the class is not Serializable.
 */
data class StarlineData(
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("winningDigitFamily")
    val winningDigitFamily: String = "",
    @SerializedName("providerId")
    val providerId: String = "",
    @SerializedName("session")
    val session: String = "",
    @SerializedName("resultDate")
    val resultDate: String = "",
    @SerializedName("_id")
    val Id: String = "",
    @SerializedName("providerName")
    val providerName: String = "",
    @SerializedName("winningDigit")
    val winningDigit: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("confirmOrNot")
    val confirmOrNot: Int = 0
)
