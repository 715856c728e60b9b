/*
 * Gets a compressed copy of the picked image in the calling coroutine, then switches to the main
 * thread to pass that file and the message to ImageUploadTask.
 */
package com.dorsanex.chat

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CompressImageUploadTask(
    private val activity: ChatActivity,
    private val uri: Uri,
    private val msg: String
) {
    suspend operator fun invoke() {
        val compressedFile = activity.getCompressedImageFile(uri)

        withContext(Dispatchers.Main) {
            ImageUploadTask(activity, compressedFile, msg).invoke()
        }
    }
}
