/*
 * Holds the resolved notification content; the image and actions are optional.
 */
package com.dorsanex.utils

data class FcmNotificationPayload(
    val type: String,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val actions: List<NotificationActionPayload> = emptyList()
)
