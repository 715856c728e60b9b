/*
 * Gson wrapper that carries a status, a message and the user's WalletData under "data".
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class UserWalletRes(
    @SerializedName("data")
    val data: WalletData,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("status")
    val status: Int = 0

)
