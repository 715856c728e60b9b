/*
 * Gson request body whose fcmToken property is serialized under the JSON key token, not fcmToken.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class UpdateFirebaseTokenReq(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("token")
    val fcmToken: String,
)
