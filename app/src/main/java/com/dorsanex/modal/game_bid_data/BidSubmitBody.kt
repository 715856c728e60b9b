/*
 * Gson-mapped bid submission carrying user, provider and game session ids plus a list of
 * BidDataBody entries; ids default to null.
 */
package com.dorsanex.modal.game_bid_data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public class BidSubmitBody (

    @SerializedName("userId") var userId : String?= null,
    @SerializedName("providerId") var providerId : String? = null,
    @SerializedName("gameSession") var gameSession : String? = null,
    @SerializedName("bidData") var bidData : ArrayList<BidDataBody> = ArrayList(),

)
