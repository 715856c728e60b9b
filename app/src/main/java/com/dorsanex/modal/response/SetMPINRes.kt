/*
 * Maps a JSON reply of message, status and token, each empty or zero when absent.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class SetMPINRes(
        @SerializedName("message") val message: String = "",
        @SerializedName("status") val status: Int = 0,
        @SerializedName("token") val token: String = ""
)
