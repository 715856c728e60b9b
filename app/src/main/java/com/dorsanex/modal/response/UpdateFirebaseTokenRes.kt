/*
 * Holds the server's reply to a push-token update: the token, app-update data (version, link and
 * force flag), popup and contact details, and whether the account is active on another device.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin provides a no-argument constructor that Gson calls;
 * keys missing from the JSON keep these defaults of empty strings, false and zero instead of null.
 */
data class UpdateFirebaseTokenRes(
    @field:SerializedName("status")
    val status: Int = 0,

    @field:SerializedName("token")
    val token: String = "",

    @field:SerializedName("whatsapp_no")
    val whatsapp_no: String = "",


    @field:SerializedName("dashboard_instruction")
    val dashboard_instruction: String = "",

    @field:SerializedName("appLink")
    val appLink: String = "",

    @field:SerializedName("forceStatus")
    val forceStatus: Boolean = false,

    @field:SerializedName("version")
    val version: String = "",

    @field:SerializedName("message")
    val message: String = "",

    @field:SerializedName("name")
    val name: String = "",

    @field:SerializedName("shouldShowPopup")
    val shouldShowPopup: Boolean = false,

    @field:SerializedName("oldMobileNumber")
    val oldMobileNumber: String = "",

    @field:SerializedName("maskedMobile")
    val maskedMobile: String = "",

    @field:SerializedName("firstName")
    val firstName: String = "",

    @field:SerializedName("activeElsewhere")
    val activeElsewhere: Boolean = false,

    @field:SerializedName("activeDeviceName")
    val activeDeviceName: String = ""

)
