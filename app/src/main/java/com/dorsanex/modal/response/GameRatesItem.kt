/*
 * One game's name, server _id and price; missing keys keep these empty or zero defaults.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class GameRatesItem(
    @SerializedName("gameName")
    val gameName: String = "",
    @SerializedName("_id")
    val Id: String = "",
    @SerializedName("gamePrice")
    val gamePrice: Double = 0.0
)
