/*
 * Gson response wrapper with status, message and the GameResultData list, which stays empty when
 * the key is missing.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GameResultRes(
    @SerializedName("data") val data: ArrayList<GameResultData> = arrayListOf(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: Int = 0
)
