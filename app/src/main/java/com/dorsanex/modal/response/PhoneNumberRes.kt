/*
 * Holds a JSON reply read by Gson with a status, message, popup flag and title, device-bound flag,
 * masked and registered mobile numbers, and two name fields.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves its field empty, zero or false.
 */
data class PhoneNumberRes(
        @SerializedName("message") val message: String = "",
        @SerializedName("status") val status: Int = 0,
        @SerializedName("shouldShowPopup") val shouldShowPopup: Boolean = false,
        @SerializedName("title") val title: String = "",
        @SerializedName("deviceBound") val deviceBound: Boolean = false,
        @SerializedName("maskedMobile") val maskedMobile: String = "",
        @SerializedName("registeredMobile") val registeredMobile: String = "",
        @SerializedName("firstName") val firstName: String = "",
        @SerializedName("name") val name: String = "",
)
