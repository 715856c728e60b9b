/*
 * Gson-mapped request body that carries a user's ID and a whole-number withdrawal amount,
 * defaulting to an empty ID and zero.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class WithdrawReq(
    @SerializedName("userId")
    val userId: String="",
    @SerializedName("amount")
    val amount: Int=0,
)
