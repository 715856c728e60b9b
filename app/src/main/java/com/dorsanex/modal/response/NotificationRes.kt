/*
 * Gson models of the notification list: a status plus one entry per notification, each with a
 * title, message, creation time and optional images.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * data defaults to an empty list, so a missing key gives no entries rather than null.
 */
data class NotificationRes(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("data") var data: ArrayList<NotificationData> = arrayListOf()
)

data class NotificationData(
    @SerializedName("title") var title: String = "",
    @SerializedName("message") var message: String = "",
    @SerializedName("createdAt") var createdAt: String = "",
    @SerializedName("image") var image: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null
)
