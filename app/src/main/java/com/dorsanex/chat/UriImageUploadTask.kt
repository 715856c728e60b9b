/*
 * Sends a file made from a picked URI as an image with its message. It is skipped once the
 * activity is finishing or destroyed.
 */
package com.dorsanex.chat

import java.io.File

internal class UriImageUploadTask(
    private val activity: ChatActivity,
    private val file: File,
    private val msg: String
) {
    operator fun invoke() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.uploadMediaToServer(file, "image/*", msg, "image")
        }
    }
}
