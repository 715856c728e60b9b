/*
 * Turns the picked URI into a file named with the prefix chat_image_ in the calling coroutine,
 * then uploads it on the main thread through UriImageUploadTask.
 */
package com.dorsanex.chat

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriToFileUploadTask(
    private val activity: ChatActivity,
    private val uri: Uri,
    private val msg: String
) {
    suspend operator fun invoke() {
        val file = activity.uriToFile(uri, "chat_image_")

        withContext(Dispatchers.Main) {
            UriImageUploadTask(activity, file, msg).invoke()
        }
    }
}
