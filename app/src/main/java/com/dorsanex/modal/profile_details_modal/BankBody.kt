/*
 * Holds one bank branch's details as Gson reads them from JSON whose keys are upper-case and match
 * the property names. Every property is nullable with a null default, so a key missing from the
 * payload stays null.
 */
package com.dorsanex.modal.profile_details_modal

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. The four
 * transfer flags (IMPS, UPI, RTGS, NEFT) are nullable Booleans, so null for an absent key stays
 * distinct from false.
 */
data class BankBody(
    @SerializedName("BRANCH")
    var BRANCH: String? = null,
    @SerializedName("CENTRE")
    var CENTRE: String? = null,
    @SerializedName("DISTRICT")
    var DISTRICT: String? = null,
    @SerializedName("STATE")
    var STATE: String? = null,
    @SerializedName("ADDRESS")
    var ADDRESS: String? = null,
    @SerializedName("CONTACT")
    var CONTACT: String? = null,
    @SerializedName("IMPS")
    var IMPS: Boolean? = null,
    @SerializedName("CITY")
    var CITY: String? = null,
    @SerializedName("UPI")
    var UPI: Boolean? = null,
    @SerializedName("MICR")
    var MICR: String? = null,
    @SerializedName("RTGS")
    var RTGS: Boolean? = null,
    @SerializedName("NEFT")
    var NEFT: Boolean? = null,
    @SerializedName("SWIFT")
    var SWIFT: String? = null,
    @SerializedName("ISO3166")
    var ISO3166: String? = null,
    @SerializedName("BANK")
    var BANK: String? = null,
    @SerializedName("BANKCODE")
    var BANKCODE: String? = null,
    @SerializedName("IFSC")
    var IFSC: String? = null
)
