/*
 * Gson-mapped payload holding minimum and maximum limits as strings, each defaulting to empty
 * text.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class AddFundData(
    @SerializedName("min")
    var min: String="",
    @SerializedName("max")
    var max: String="",
)
