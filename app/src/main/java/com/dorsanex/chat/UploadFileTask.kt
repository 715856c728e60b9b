/*
 * Uploads a file with the MIME type and kind given by the caller. The caption is the trimmed text
 * of the message box.
 */
package com.dorsanex.chat

import java.io.File

internal class UploadFileTask(
    private val activity: ChatActivity,
    private val file: File,
    private val mimeType: String,
    private val type: String
) {
    operator fun invoke() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            // If the field's text is null, the caption is empty.
            val msg = activity.binding.editTextMessage.text?.toString()?.trim().orEmpty()
            activity.uploadMediaToServer(file, mimeType, msg, type)
        }
    }
}
