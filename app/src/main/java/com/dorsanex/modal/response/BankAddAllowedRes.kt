/*
 * Gson-mapped response that wraps a BankAddAllowedData flag with a message and a numeric status;
 * the payload has no default value.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class BankAddAllowedRes(
    @SerializedName("data")
    val data: BankAddAllowedData,
    @SerializedName("message")
    val message: String="",
    @SerializedName("status")
    val status: Int=0
)
