/*
 * Pairs a game name and id with an integer price, decoded by Gson.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class StarlineRatesData(
    @SerializedName("gameName")
    val gameName: String = "",
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("gamePrice")
    val gamePrice: Int = 0
)
