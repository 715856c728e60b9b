/*
 * Models the jackpot result list response.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because data has no default, Kotlin emits no no-argument constructor here, unlike the other
 * responses shown.
 */
data class JackpotResultRes(
    @SerializedName("data")
    val `data`: ArrayList<JackpotData>,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: Int = 0
)
