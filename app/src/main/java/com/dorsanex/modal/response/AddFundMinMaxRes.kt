/*
 * Gson-mapped response wrapping fund limits with a status and a message; data is nullable but
 * starts as an AddFundData with empty limits.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class AddFundMinMaxRes(
    @SerializedName("status")
    var status: Int=0,
    @SerializedName("message")
    var message: String="",
    @SerializedName("data")
    var data: AddFundData? = AddFundData(),
)
