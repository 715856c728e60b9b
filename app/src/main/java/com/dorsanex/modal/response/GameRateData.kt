/*
 * Gson model grouping three rate lists from one response.
 */
package com.dorsanex.modal.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key "ABgameRates" fills jackpotRates.
 */
data class GameRateData(
    @SerializedName("starGameRates")
    val starGameRates: ArrayList<GameRatesItem>,

    @SerializedName("gameRates")
    val gameRates: ArrayList<GameRatesItem>,

    @SerializedName("ABgameRates")
    val jackpotRates: ArrayList<GameRatesItem>
)
