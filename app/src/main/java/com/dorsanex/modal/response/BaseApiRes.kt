package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/** The endpoint bundle: app API, chat API (chatxUrl preferred when set) and web chart URLs. */
data class BaseApiRes(
    @SerializedName("error") val error: Boolean,
    @SerializedName("url") val url: String?,
    @SerializedName("chatUrl") val chatUrl: String?,
    @SerializedName("chatxUrl") val chatxUrl: String?,
    @SerializedName("chartUrl") val chartUrl: String?,
)
