/*
 * Holds user account data: four notification flags, wallet balance, identifiers, mobile number and
 * a token.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Key wallet_balance maps to walletBalance; mobile alone is nullable and defaults to null, while
 * the rest default to empty, false or zero.
 */
data class MPINData(
    @SerializedName("starLineNotification")
    val starLineNotification: Boolean = false,
    @SerializedName("gameNotification")
    val gameNotification: Boolean = false,
    @SerializedName("firebaseId")
    val firebaseId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("jackpotNotification")
    val jackpotNotification: Boolean = false,
    @SerializedName("wallet_balance")
    val walletBalance: Double = 0.0,
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("mainNotification")
    val mainNotification: Boolean = false,
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("token")
    val token: String = ""
)
