/*
 * Describes one market entry as Gson reads it. The same type serves as each element of HomeData's
 * market list and of HomeMarketRes's list, and it implements java.io.Serializable.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomeMarketData(
    @SerializedName("OBT") val obt: String = "",
    @SerializedName("bidStatus") val bidStatus: Boolean = false,
    @SerializedName("notificationStatus") val notificationStatus: Boolean = false,
    @SerializedName("modifiedAt") val modifiedAt: String = "",
    @SerializedName("session") val session: String = "",
    @SerializedName("isNotify") val isNotify: Boolean = false,
    @SerializedName("title") val title: String = "",
    @SerializedName("OBRT") val obrt: String = "",
    @SerializedName("providerStatusColor") val providerStatusColor: String = "",
    @SerializedName("providerResult") val providerResult: String = "",
    @SerializedName("CBT") val cbt: String = "",
    @SerializedName("isClosed") val isClosed: String = "",
    @SerializedName("titleColor") val titleColor: String = "",
    @SerializedName("providerId") val providerId: String = "",
    @SerializedName("_id") val id: String = "",
    @SerializedName("gameDay") val gameDay: String = "",
    @SerializedName("CBRT") val cbrt: String = "",
    @SerializedName("providerName") val providerName: String = "",
    @SerializedName("providerStatus") val providerStatus: String = "",
    @SerializedName("headerTitle") val headerTitle: String = ""
): Serializable
