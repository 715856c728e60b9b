/*
 * Gson request item describing one installed app, with each property sent under a JSON key of the
 * same name; only versionName may be null.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class InstalledPackageItem(
    @SerializedName("packageName") val packageName: String,
    @SerializedName("appName") val appName: String,
    @SerializedName("versionName") val versionName: String?,
    @SerializedName("firstInstallTime") val firstInstallTime: Long,
    @SerializedName("lastUpdateTime") val lastUpdateTime: Long
)
