/*
 * Gson request body pairing a userId and providerId with a notificationStatus flag; all three are
 * required.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class UpdateProviderNotiReq(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("notificationStatus")
    val notificationStatus: Boolean,
    @SerializedName("providerId")
    val providerId: String,
)
