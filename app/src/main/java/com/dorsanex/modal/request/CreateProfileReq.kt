/*
 * Gson request body for creating a profile from name, ids, location, language, MPIN, mobile and
 * device name, plus five optional apk fields.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

/**
 * The apk fields default to null, and Gson's default settings omit null fields from the JSON
 * unless serializeNulls is enabled.
 */
data class CreateProfileReq (
    @SerializedName("name") val name: String,
    @SerializedName("firebaseId") val firebaseId: String,
    @SerializedName("state") val state: String,
    @SerializedName("city") val city: String,
    @SerializedName("language") val language: String,
    @SerializedName("mpin") val mpin: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("apkRef") val apkRef: String? = null,
    @SerializedName("apkSrc") val apkSrc: String? = null,
    @SerializedName("apkCampaign") val apkCampaign: String? = null,
    @SerializedName("apkMedium") val apkMedium: String? = null,
    @SerializedName("apkVisitId") val apkVisitId: String? = null,

)
