/*
 * Gson-mapped entry pairing a game name with an integer price, reading the JSON key "_id" into the
 * Id property.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class ABgameRatesItem(
@SerializedName("gameName")
val gameName: String = "",
@SerializedName("_id")
val Id: String = "",
@SerializedName("gamePrice")
val gamePrice: Int = 0
)
