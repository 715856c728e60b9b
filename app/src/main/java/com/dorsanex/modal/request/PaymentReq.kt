/*
 * Gson request body for a user's payment of an amount through a chosen pg, type and option.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable with an empty or zero default, amount is a whole Int, and pgType and
 * pgOption go out under the lowercase keys pgtype and pgoption.
 */
data class PaymentReq(
    @SerializedName(
        "userId"
    )
    var userId: String = "",
    @SerializedName(
        "amount"
    )
    var amount: Int = 0,
    @SerializedName(
        "pg"
    )
    var pg: String = "",
    @SerializedName(
        "pgtype"
    )
    var pgType: String = "",
    @SerializedName(
        "pgoption"
    )
    var pgOption: String = ""
)
