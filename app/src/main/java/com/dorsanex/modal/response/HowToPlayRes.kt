/*
 * Gson maps a status, a message and a VideoLinkData; unlike status and message, data has no
 * default and must be passed to the constructor.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class HowToPlayRes(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("message") var message: String = "",

    @SerializedName("data") var data: VideoLinkData
)
