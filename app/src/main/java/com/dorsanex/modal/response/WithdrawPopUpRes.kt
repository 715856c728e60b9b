/*
 * Top-level withdrawal pop-up response whose data is nullable yet starts as an empty WithdrawData.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class WithdrawPopUpRes(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: WithdrawData? = WithdrawData()
) {}
