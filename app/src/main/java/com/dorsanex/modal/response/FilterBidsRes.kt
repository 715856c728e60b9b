/*
 * Gson response wrapper pairing a status code and message with the list of Filter entries.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FilterBidsRes(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ArrayList<Filter> = arrayListOf()
)
