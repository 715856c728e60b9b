/*
 * Gson-mapped data class for one jackpot entry: ids, provider name and result, game day, title and
 * title colour, modified time, bid status, and the BT and BRT strings.
 */
package com.dorsanex.modal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all eleven properties.
 */
data class JackpotResult (

    @SerializedName("_id")
    var Id: String? = null,

    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("gameDay")
    var gameDay: String? = null,
    @SerializedName("BT")
    var BT: String? = null,
    @SerializedName("BRT")
    var BRT: String? = null,
    @SerializedName("modifiedAt")
    var modifiedAt: String? = null,
    @SerializedName("providerName")
    var providerName: String? = null,
    @SerializedName("providerResult")
    var providerResult: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("titleColor")
    var titleColor: String? = null,
    @SerializedName("bidStatus")
    var bidStatus: Boolean?=null
):Serializable{
}
