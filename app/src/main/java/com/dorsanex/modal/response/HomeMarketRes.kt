/*
 * Wraps a list of market entries with a status code and a message.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * marketData has no default, so unlike HomeData this class has no no-argument constructor.
 */
data class HomeMarketRes(
    @SerializedName("data") val marketData: ArrayList<HomeMarketData>,
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: Int = 0
)
