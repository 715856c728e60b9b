/*
 * Response wrapper with status, message and a list of GameResultHistory rows; a missing data key
 * leaves an empty list.
 */
package com.dorsanex.modal.history_data_modal.jackpotresulthistory

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public data class GameResultHistoryDataModel (

    @SerializedName("status"  ) var status  : Int? = null,
    @SerializedName("message" ) var message : String?                     = null,
    @SerializedName("data"    ) var data    : ArrayList<GameResultHistory> = arrayListOf()

)
