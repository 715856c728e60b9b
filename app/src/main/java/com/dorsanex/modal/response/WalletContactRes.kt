/*
 * Gson wrapper that carries a status, a message and the WalletContactData under "data".
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class WalletContactRes(
    @SerializedName("data")
    val data: WalletContactData,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("status")
    val status: Int = 0

)
