/*
 * Gson model of an MPIN answer: a status code, optional data, the active device name and a
 * message.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class MPINRes(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: MPINData?,
    @SerializedName("activeDeviceName") val activeDeviceName: String = "",
    @SerializedName("message") val message: String = "",
)
