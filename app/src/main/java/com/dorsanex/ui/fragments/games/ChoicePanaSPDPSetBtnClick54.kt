/*
 * Adds the entered points to a digit's entry in the shared map for each checked game type the
 * digit is valid for, summing with any stored value, then shows the map on the main dispatcher.
 */
package com.dorsanex.ui.fragments.games

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun saveDigitPoints(
    etPoints:String,
    spChecked:Boolean,
    spdp:ChoicePanaSPDP,
    digit:String,
    dpChecked:Boolean,
    tpChecked:Boolean) {
    // Empty or non-numeric input counts as 0 when summing, e.g. a stored "10" plus "abc" stays
    // "10".
    val pointValue = etPoints.toIntOrNull() ?: 0

    if (spChecked) {
        if (digit in spdp.validSP) {
            if (spdp.map.containsKey(key = digit)) {
                // Example: a stored "10" and an entry of "5" become "15"; the three blocks run
                // independently, so a digit valid in several checked types is summed once per
                // matching type.
                val existingValue = spdp.map[digit]?.toIntOrNull() ?: 0
                spdp.map[digit] = (existingValue + pointValue).toString()
            } else {
                // Add new digit
                spdp.map[digit] = etPoints
            }
        }
    }
    if (dpChecked) {
        if (digit in spdp.validDP) {
            if (spdp.map.containsKey(key = digit)) {
                val existingValue = spdp.map[digit]?.toIntOrNull() ?: 0
                spdp.map[digit] = (existingValue + pointValue).toString()
            } else {
                // Add new digit
                spdp.map[digit] = etPoints
            }
        }
    }
    if (tpChecked) {
        if (digit in spdp.validTP) {
            if (spdp.map.containsKey(key = digit)) {
                val existingValue = spdp.map[digit]?.toIntOrNull() ?: 0
                spdp.map[digit] = (existingValue + pointValue).toString()
            } else {
                // Add new digit
                spdp.map[digit] = etPoints
            }
        }
    }

    // The map updates above run on the caller's context; only showSavedPoints is switched to Main.
    withContext(Dispatchers.Main){
        showSavedPoints(spdp)
    }

}
