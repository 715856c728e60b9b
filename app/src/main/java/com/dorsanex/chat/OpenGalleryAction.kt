/*
 * Callback with no arguments that opens the gallery through ChatActivity.
 */
package com.dorsanex.chat

internal class OpenGalleryAction(
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() = activity.openGallery()
}
