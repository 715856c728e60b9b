/*
 * Holds one game entry decoded from JSON by Gson, with each property bound to its wire key through
 * @SerializedName, so Kotlin names need not match the keys.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps the defaults
 * for absent keys; Serializable allows Java serialization.
 */
data class StarLineGameData(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("providerId")
    var providerId: String = "",
    @SerializedName("gameDay")
    var gameDay: String = "",
    @SerializedName("BT")
    var BT: String = "",
    @SerializedName("BRT")
    var BRT: String = "",
    @SerializedName("modifiedAt")
    var modifiedAt: String = "",
    @SerializedName("providerName")
    var providerName: String = "",
    @SerializedName("providerResult")
    var providerResult: String = "",

    @SerializedName("title")
    var title: String = "",
    @SerializedName("titleColor")
    var titleColor: String = "",
    @SerializedName("bidStatus")
    var bidStatus: Boolean = false
) : Serializable
