/*
 * Wraps a list response from Gson: a status code and message beside game entries and rate entries,
 * both lists defaulting to empty.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StarlineMarketRes(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ArrayList<StarLineGameData> = arrayListOf(),
    @SerializedName("gameTypes")
    var gameTypes: ArrayList<StarlineRatesData> = arrayListOf(),

)
