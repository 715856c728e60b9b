/*
 * Sends an image file with its message as type "image". It does nothing once the activity is
 * finishing or destroyed.
 */
package com.dorsanex.chat

import java.io.File

internal class ImageUploadTask(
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
