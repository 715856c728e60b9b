/*
 * Gson response wrapper: status code and message around a GameRateData payload.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class GameRateRes(
    @SerializedName("data")
    val `data`: GameRateData,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: Int = 0
)
