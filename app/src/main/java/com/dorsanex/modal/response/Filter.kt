/*
 * Gson-mapped provider entry; the JSON key "temp" fills checked, and missing keys keep these
 * defaults.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("providerName")
    var providerName: String = "",
    @SerializedName("temp")
    var checked: Boolean = false
)
