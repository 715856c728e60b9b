/*
 * Gson model for a reply carrying a list of city names as strings.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Only data has no default, so it can be null when the key is absent.
 */
data class CityRes(
    @SerializedName("data")
    val data: List<String>?,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: Int = 0
)
