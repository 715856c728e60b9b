/*
 * Gson model of the notification status answer; data stays null when the key is absent.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class NotificationStatusRes(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: StatusNotification? = null
)
