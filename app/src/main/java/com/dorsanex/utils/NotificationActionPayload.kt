/*
 * One notification button: its label and the link a tap opens.
 */
package com.dorsanex.utils

data class NotificationActionPayload(val title: String, val url: String)
