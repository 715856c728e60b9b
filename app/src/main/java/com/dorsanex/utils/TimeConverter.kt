/*
 * Formats chat and server times for display and falls back to the raw text whenever a time is
 * missing or does not parse.
 */
package com.dorsanex.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeConverter {

    /**
     * A chat row's time: the epoch-seconds timestamp as "hh:mm a" (with the date when it is not
     * today); without a timestamp, the server's dateTime text as it came.
     */
    @JvmStatic
    fun getChatTime(dateTime: String, dateTimestamp: Int): String {
        if (dateTimestamp <= 0) return dateTime
        // 1000L makes the product a Long: 1714558530 seconds times 1000 would overflow an Int.
        val date = Date(dateTimestamp * 1000L)
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // The same-day test compares yyyyMMdd in the device zone, so a message from just before
        // midnight yesterday shows its date.
        val today = day.format(date) == day.format(Date())
        return SimpleDateFormat(if (today) "hh:mm a" else "dd MMM, hh:mm a", Locale.getDefault()).format(date)
    }

    /**
     * A server timestamp in UTC ("2024-05-01T10:15:30.000Z") as "01 May 2024, 03:45 PM" in the
     * device's time zone; text in another shape is shown as it came.
     */
    @JvmStatic
    fun convertTimestampToFormattedTime(timestamp: String): String = format(timestamp, "dd MMM yyyy, hh:mm a")

    /** The same timestamp as the time of day only, "03:45 PM". */
    @JvmStatic
    fun getOnlyTime(timestamp: String): String = format(timestamp, "hh:mm a")

    private fun format(timestamp: String, pattern: String): String {
        // SimpleDateFormat keeps parse state in the instance, so building a fresh one per call
        // avoids sharing it between threads; the 'Z' is only matched as a literal, which is why
        // UTC is set explicitly.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = runCatching { parser.parse(timestamp) }.getOrNull() ?: return timestamp
        // The output keeps the default zone, which moves the time into the device's zone, and uses
        // English month names whatever the app language is.
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    }
}
