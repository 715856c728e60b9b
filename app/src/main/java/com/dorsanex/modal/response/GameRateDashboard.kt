/*
 * Sealed dashboard rows: either a game-type heading or a list of game rates.
 */
package com.dorsanex.modal.response

import java.util.ArrayList

sealed class GameRateDashboard {
    /**
     * Read from the clock at construction; not part of data-class equality.
     */
    val id = System.currentTimeMillis()

    data class GameType(
        val type: String
    ) : GameRateDashboard()

    data class GameRates(
        val gameRate: ArrayList<GameRatesItem>
    ) : GameRateDashboard()
}
