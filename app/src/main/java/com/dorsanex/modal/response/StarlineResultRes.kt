/*
 * Gson-parsed reply holding Starline result entries taken from the JSON key data, along with a
 * message and a status.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class StarlineResultRes(
    @SerializedName("data")
    val data: ArrayList<StarlineData>,

    @field:SerializedName("message")
    val message: String = "",

    @field:SerializedName("status")
    val status: Int = 0,
)
