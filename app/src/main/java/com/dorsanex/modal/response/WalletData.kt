/*
 * Gson model of a wallet: its balance, read from "wallet_balance" as a Double, plus its "_id".
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class WalletData(
    @SerializedName("wallet_balance")
    val walletBalance: Double = 0.0,
    @SerializedName("_id")
    val id: String = ""
)
