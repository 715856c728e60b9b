/*
 * Describes one dashboard game row, parsed by Gson and Serializable like its DashBoardGames
 * wrapper. It pairs provider and game-day identifiers with the OBT, CBT, OBRT and CBRT strings,
 * the provider's result and status, and title and colour text for display.
 */
package com.dorsanex.modal.dashboard_gamelist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so Kotlin emits a no-argument constructor for Gson to call: missing
 * string keys stay null and missing bidStatus or notificationStatus stay false. isClosed is kept
 * as a String, not a Boolean.
 */
data class DashBoardResult(
    @SerializedName("_id")
    var Id: String? = null,

    @SerializedName("providerId")
    var providerId: String? = null,

    @SerializedName("gameDay")
    var gameDay: String? = null,

    @SerializedName("OBT")
    var OBT: String? = null,

    @SerializedName("CBT")
    var CBT: String? = null,

    @SerializedName("OBRT")
    var OBRT: String? = null,

    @SerializedName("CBRT")
    var CBRT: String? = null,

    @SerializedName("isClosed")
    var isClosed: String? = null,

    @SerializedName("modifiedAt")
    var modifiedAt: String? = null,

    @SerializedName("providerName")
    var providerName: String? = null,

    @SerializedName("providerResult")
    var providerResult: String? = null,

    @SerializedName("providerStatus")
    var providerStatus: String? = null,

    @SerializedName("providerStatusColor")
    var providerStatusColor: String? = null,

    @SerializedName("session")
    var session: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("titleColor")
    var titleColor: String? = null,

    @SerializedName("headerTitle")
    var headerTitle: String? = null,

    @SerializedName("bidStatus")
    var bidStatus: Boolean = false,

    @SerializedName("notificationStatus")
    var notificationStatus: Boolean = false

): Serializable
