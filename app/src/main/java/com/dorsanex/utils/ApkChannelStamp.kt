/*
 * Finds the ZIP end-of-central-directory record at the tail of an APK and turns its comment into a
 * Stamp. read scans backwards through the last bytes that could hold the record, and parse splits
 * the comment into the five known keys. A read failure or a missing record gives null.
 */
package com.dorsanex.utils

import android.content.Context
import java.io.File
import java.io.RandomAccessFile

/**
 * Reads the install channel stamp from the installed APK: key=value pairs (ref, src, campaign,
 * medium, vid, separated by '&' or new lines) written in the ZIP end-of-central-directory comment.
 */
object ApkChannelStamp {
    data class Stamp(
        val ref: String?,
        val src: String?,
        val campaign: String?,
        val medium: String?,
        val vid: String?,
    )

    /**
     * The ZIP end-of-central-directory signature, compared as a little-endian 32-bit value;
     * EOCD_SIZE is the record's fixed length before its comment.
     */
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_SIZE = 22

    fun ownApkPath(context: Context): String? =
        context.applicationInfo?.sourceDir?.takeIf { File(it).isFile }

    fun read(path: String): Stamp? = runCatching {
        RandomAccessFile(path, "r").use { file ->
            val length = file.length()
            // The record plus the largest possible comment of 65535 bytes; a smaller file is read
            // whole.
            val scan = minOf(length, (EOCD_SIZE + 0xFFFF).toLong()).toInt()
            val tail = ByteArray(scan)
            file.seek(length - scan)
            file.readFully(tail)
            // Scanning from the end finds the last record first; a file shorter than 22 bytes runs
            // no iteration and gives null.
            for (i in scan - EOCD_SIZE downTo 0) {
                val signature = (tail[i].toInt() and 0xFF) or ((tail[i + 1].toInt() and 0xFF) shl 8) or
                    ((tail[i + 2].toInt() and 0xFF) shl 16) or ((tail[i + 3].toInt() and 0xFF) shl 24)
                if (signature != EOCD_SIGNATURE) continue
                val commentLength = (tail[i + 20].toInt() and 0xFF) or ((tail[i + 21].toInt() and 0xFF) shl 8)
                // The comment must end exactly at the end of the file: with scan 1000, a match at
                // 950 needs a comment length of 28. This rejects signature bytes that happen to
                // sit inside the comment or other data.
                if (i + EOCD_SIZE + commentLength != scan) continue
                return@use parse(String(tail, i + EOCD_SIZE, commentLength, Charsets.UTF_8))
            }
            null
        }
    }.getOrNull()

    private fun parse(comment: String): Stamp? {
        // Parts without '=' are dropped, a value keeps any later '=', and a repeated key keeps its
        // last value. Unknown keys still count, so a stamp can hold only nulls.
        val values = comment.split('&', '\n')
            .mapNotNull { part -> part.split('=', limit = 2).takeIf { it.size == 2 } }
            .associate { (key, value) -> key.trim() to value.trim() }
        if (values.isEmpty()) return null
        return Stamp(values["ref"], values["src"], values["campaign"], values["medium"], values["vid"])
    }
}
