/*
 * Gson-parsed reply that maps the JSON data array to states, which is null when the array is
 * absent.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class StateRes(
    @field:SerializedName("data")
    val states: List<String>?,

    @field:SerializedName("message")
    val message: String = "",

    @field:SerializedName("status")
    val status: Int = 0,
)
