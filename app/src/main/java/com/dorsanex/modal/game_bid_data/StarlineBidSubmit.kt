/*
 * Same shape as BidSubmitBody but with no gameSession key, so its JSON holds only user, provider
 * and bids.
 */
package com.dorsanex.modal.game_bid_data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public class StarlineBidSubmit (

    @SerializedName("userId") var userId : String? = null,
    @SerializedName("providerId") var providerId : String? = null,
    @SerializedName("bidData") var bidData : ArrayList<BidDataBody> = ArrayList()

)
