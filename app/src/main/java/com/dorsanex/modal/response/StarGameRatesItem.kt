/*
 * Maps one JSON rate entry, with the "_id" key filling Id and a missing gamePrice reading as zero.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class StarGameRatesItem(
        @SerializedName("gameName") val gameName: String = "",
        @SerializedName("_id") val Id: String = "",
        @SerializedName("gamePrice") val gamePrice: Int = 0
)
