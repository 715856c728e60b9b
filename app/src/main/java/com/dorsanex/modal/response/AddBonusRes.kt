/*
 * Gson-mapped response that wraps a BonusData payload with a message and a numeric status; the
 * payload has no default value.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class AddBonusRes(
    @SerializedName("data")
    val `data`: BonusData,
    @SerializedName("message")
    val message: String="",
    @SerializedName("status")
    val status: Int=0
)
