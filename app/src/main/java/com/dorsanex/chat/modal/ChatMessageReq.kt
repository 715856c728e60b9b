/*
 * Request carrying only the user id, sent under the JSON key userId.
 */
package com.dorsanex.chat.modal

import com.google.gson.annotations.SerializedName

data class ChatMessageReq(
    @SerializedName("userId") val userId: String
)
