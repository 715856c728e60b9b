/*
 * Gson target for the JSON reply to an OTP check.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the reply stay 0 or empty.
 */
data class OTPVerifyRes(

    @SerializedName("isRegistered")val isRegistered:Int = 0,
    @SerializedName("message")val message:String = "",
    @SerializedName("userId")val userId:String = "",
    @SerializedName("status")val status:Int = 0,
    @SerializedName("token")val token:String = "",
    @SerializedName("name")val name:String = "")
