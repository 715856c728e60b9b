/*
 * Gson model of a dashboard response: wallet data, counters, instruction text, username and market
 * entries.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and JSON keys that are
 * absent keep these defaults.
 */
data class HomeData(
    @SerializedName("walletBalance") val walletBalance: Double = 0.0,
    @SerializedName("walletContact") val walletContact: HomeWalletContactData = HomeWalletContactData(),
    @SerializedName("dashboardInstruction") val dashboardInstruction: String = "",
    @SerializedName("notificationCount") val notificationCount: Int = 0,
    @SerializedName("pendingMessageCount") val pendingMessageCount: Int = 0,
    @SerializedName("marketData") val marketData: ArrayList<HomeMarketData> = ArrayList(),
    @SerializedName("username") val username: String = ""
)
