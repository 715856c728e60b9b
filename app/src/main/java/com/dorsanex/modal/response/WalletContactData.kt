/*
 * Gson model of wallet contact details: a phone number and a WhatsApp number, each paired with a
 * Boolean flag named after it.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class WalletContactData(
    @SerializedName("whatsappNumber")
    val whatsappNumber: String = "",

    @SerializedName("number")
    val number: String = "",

    @SerializedName("isnumber")
    val isnumber: Boolean = false,

    @SerializedName("iswhatsappNumber")
    val iswhatsappNumber: Boolean = false,

    @SerializedName("_id")
    val Id: String = ""
)
