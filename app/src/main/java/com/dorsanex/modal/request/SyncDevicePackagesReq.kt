/*
 * Sends InstalledPackageItem entries under packages; userId may be omitted and then defaults to
 * empty.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

data class SyncDevicePackagesReq(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("packages")
    val packages: List<InstalledPackageItem>,
)
