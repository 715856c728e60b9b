/*
 * Gson request body carrying a mobile number with device identifiers; confirmDeviceSwitch is sent
 * as false unless the caller sets it.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class PhoneNumberReq(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("confirmDeviceSwitch")
    val confirmDeviceSwitch: Boolean = false,
)
