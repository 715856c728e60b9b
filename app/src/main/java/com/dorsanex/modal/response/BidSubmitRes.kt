/*
 * Gson model for the reply to a bid submission, including the updated wallet balance.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class BidSubmitRes(

    @SerializedName("updatedWalletBal")
    val updatedWalletBal: Double = 0.0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: Int = 0
)
