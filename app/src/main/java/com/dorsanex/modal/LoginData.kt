/*
 * Gson-mapped user data returned at login: id, name, token, wallet balance and four notification
 * flags.
 */
package com.dorsanex.modal

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("wallet_balance")
    var walletBalance: Double? = null,
    @SerializedName("mainNotification")
    var mainNotification: Boolean = false,
    @SerializedName("gameNotification")
    var gameNotification: Boolean = false,
    @SerializedName("starLineNotification")
    var starLineNotification: Boolean = false,
    @SerializedName("jackpotNotification")
    var jackpotNotification: Boolean = false
)
