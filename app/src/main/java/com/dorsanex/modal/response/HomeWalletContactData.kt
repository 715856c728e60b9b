/*
 * Gson maps one contact record: a phone number and a WhatsApp number, each with its own Boolean
 * flag, plus an id, all defaulting to empty strings or false.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class HomeWalletContactData(
    @SerializedName("number") val number: String = "",
    @SerializedName("whatsappNumber") val whatsappNumber: String = "",
    @SerializedName("isNumber") val isNumber: Boolean = false,
    @SerializedName("isWhatsappNumber") val isWhatsappNumber: Boolean = false,
    @SerializedName("id") val id: String = "",
)
