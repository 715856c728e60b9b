/*
 * Gson request body pairing an MPIN with a mobile number and firebaseId; deviceName and userId
 * default to empty strings when callers leave them out.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class MPINReq(
   @SerializedName("mpin") val mpin:String,
    @SerializedName("firebaseId") val firebaseId:String,
    @SerializedName("mobile") val mobile:String,
    @SerializedName("deviceName") val deviceName:String = "",
    @SerializedName("userId") val userId:String ="",
)
