/*
 * Maps each result history kind to an integer argument value and a title string resource.
 */
package com.dorsanex.modal.local

import androidx.annotation.StringRes
import com.dorsanex.R

enum class ResultHistoryType(val argumentValue: Int, @StringRes val titleRes: Int) {
    MARKET(0, R.string.bid_result),
    STARLINE(1, R.string.starline_result),
    JACKPOT(2, R.string.jackpot_result);

    companion object {
        const val ARGUMENT_KEY = "resultHistoryType"

        fun fromArgument(value: Int?): ResultHistoryType? {
            // An unknown or null value returns null.
            return entries.firstOrNull { it.argumentValue == value }
        }
    }
}
