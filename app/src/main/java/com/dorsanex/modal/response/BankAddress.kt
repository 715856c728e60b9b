/*
 * Holds one bank branch record that Gson fills from JSON keys named in each SerializedName
 * annotation.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson builds through
 * it, and keys missing from the JSON keep empty strings or false. Serializable lets the record
 * travel through Java serialization.
 */
data class   BankAddress(
    @SerializedName("BRANCH") var BRANCH: String = "",
    @SerializedName("CENTRE") var CENTRE: String = "",
    @SerializedName("DISTRICT") var DISTRICT: String = "",
    @SerializedName("STATE") var STATE: String = "",
    @SerializedName("ADDRESS") var ADDRESS: String = "",
    @SerializedName("CONTACT") var CONTACT: String = "",
    @SerializedName("IMPS") var IMPS: Boolean = false,
    @SerializedName("CITY") var CITY: String = "",
    @SerializedName("UPI") var UPI: Boolean = false,
    @SerializedName("MICR") var MICR: String = "",
    @SerializedName("RTGS") var RTGS: Boolean = false,
    @SerializedName("NEFT") var NEFT: Boolean = false,
    @SerializedName("SWIFT") var SWIFT: String = "",
    @SerializedName("ISO3166") var ISO3166: String = "",
    @SerializedName("BANK") var BANK: String = "",
    @SerializedName("BANKCODE") var BANKCODE: String = "",
    @SerializedName("IFSC") var IFSC: String = ""
):Serializable
