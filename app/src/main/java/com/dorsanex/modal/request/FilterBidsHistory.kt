/*
 * Filter criteria nested in BidsHistoryReq, each a list of values under one JSON key.
 */
package com.dorsanex.modal.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each list defaults empty, so a fresh instance serializes as three empty arrays.
 */
data class FilterBidsHistory (
    @SerializedName("session") var session: ArrayList<String> = arrayListOf(),
    @SerializedName("winStatus") var winStatus: ArrayList<Int> = arrayListOf(),
    @SerializedName("games") var games: ArrayList<String> = arrayListOf()
)
