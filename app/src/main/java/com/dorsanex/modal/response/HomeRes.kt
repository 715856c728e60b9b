/*
 * Gson maps the home response onto these fields; each has a default, so any missing key keeps 0,
 * an empty string or HomeData().
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class HomeRes(

    @SerializedName("status") val status: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: HomeData = HomeData()
)
