/*
 * Gson request body sending an MPIN with the mobile number, device name and Firebase identifier,
 * all required strings.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class SetMPINReq(
    @SerializedName("mpin")
    val mpin: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("firebaseId")
    val firebaseId: String,
)
