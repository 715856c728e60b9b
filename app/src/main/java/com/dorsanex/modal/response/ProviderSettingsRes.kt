/*
 * Maps a JSON reply carrying a list of provider settings, one app setting, a message and a status.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A missing "data" key gives an empty list, and a missing "appSetting" key gives null.
 */
data class ProviderSettingsRes(
    @SerializedName("data")
    val data: ArrayList<ProviderSettingData>? = arrayListOf(),
    @SerializedName("appSetting")
    val appSetting: StatusNotification? = null,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: Int = 0
)
