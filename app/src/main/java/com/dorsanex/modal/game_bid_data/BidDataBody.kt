/*
 * One Gson-mapped bid: a digit string and integer points, defaulting to "0" and 0.
 */
package com.dorsanex.modal.game_bid_data

import com.google.gson.annotations.SerializedName

public data class BidDataBody (
    @SerializedName("bidDigit")
    public var bidDigit : String = "0",

    @SerializedName("biddingPoints")
    public var biddingPoints : Int = 0
)
