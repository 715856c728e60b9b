/*
 * Gson model for one bid record in a bid-history reply, where each property is filled from the
 * JSON key named in its annotation. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, which Gson can use to keep those defaults for keys the
 * reply leaves out.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "_id" is read into id, winStatus and biddingPoints are integers, and gameWinPoints
 * is held as text.
 */
data class BidHistoryData(

    @SerializedName("gameTypeId")
    val gameTypeId: String = "",

    @SerializedName("bidDigit")
    val bidDigit: String = "",

    @SerializedName("winStatus")
    val winStatus: Int = 0,

    @SerializedName("gameDate")
    val gameDate: String = "",

    @SerializedName("userName")
    val userName: String = "",

    @SerializedName("userId")
    val userId: String = "",

    @SerializedName("biddingPoints")
    val biddingPoints: Int = 0,

    @SerializedName("createdAt")
    val createdAt: String = "",

    @SerializedName("providerId")
    val providerId: String = "",

    @SerializedName("gameTypeName")
    val gameTypeName: String = "",

    @SerializedName("_id")
    val id: String = "",

    @SerializedName("providerName")
    val providerName: String = "",

    @SerializedName("gameSession")
    val gameSession: String = "",

    @SerializedName("bidId")
    val bidId: String = "",

    @SerializedName("gameWinPoints")
    val gameWinPoints: String = ""
)
