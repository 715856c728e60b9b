package com.dorsanex.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeConverter {

    /**
     * A chat row's time: the epoch-seconds timestamp as "hh:mm a" (with the date when it is not
     * today); without a timestamp, the server's dateTime text as it came.
     */
    @JvmStatic
    fun getChatTime(dateTime: String, dateTimestamp: Int): String {
        if (dateTimestamp <= 0) return dateTime
        val date = Date(dateTimestamp * 1000L)
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val today = day.format(date) == day.format(Date())
        return SimpleDateFormat(if (today) "hh:mm a" else "dd MMM, hh:mm a", Locale.getDefault()).format(date)
    }
}
