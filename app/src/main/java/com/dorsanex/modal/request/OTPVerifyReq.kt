/*
 * Gson request body sending an entered OTP for a mobile number, together with the device's
 * Firebase token, id and name; all five values are required non-null strings.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class OTPVerifyReq(
    @SerializedName("mobile") val mobile: String,
    @SerializedName("otp") val otp: String,
    @SerializedName("firebaseToken") val firebaseToken: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceName") val deviceName: String
)
