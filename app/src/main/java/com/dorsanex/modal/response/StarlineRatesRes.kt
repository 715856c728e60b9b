/*
 * Gson-parsed reply holding the list of Starline rate entries, along with a server message and a
 * numeric status.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class StarlineRatesRes (
    @SerializedName("gameTypes")
    val gameTypes: ArrayList<StarlineRatesData>,

    @field:SerializedName("message")
    val message: String = "",

    @field:SerializedName("status")
    val status: Int = 0
)
