/*
 * Holds one jackpot game entry parsed by Gson, each property bound to its JSON key through
 * SerializedName.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys stay
 * empty or false; Serializable allows passing instances by Java serialization.
 */
data class JackpotGameData(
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
    var bidStatus: Boolean = false,
):Serializable
