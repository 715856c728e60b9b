/*
 * Models the jackpot games list response.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The JSON key data fills result, and a missing list stays empty because every parameter has a
 * default.
 */
data class JackpotGamesRes(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var result: ArrayList<JackpotGameData> = arrayListOf()
)
