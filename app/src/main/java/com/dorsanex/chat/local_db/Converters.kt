/*
 * Stores attachment lists as JSON text in one Room column; on read, blank or malformed text
 * becomes an empty list.
 */
package com.dorsanex.chat.local_db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorsanex.chat.modal.AttachmentRes

class Converters {

    private val gson = Gson()
    /**
     * The TypeToken keeps the element type, so Gson builds AttachmentRes objects rather than
     * generic maps.
     */
    private val listType = object : TypeToken<List<AttachmentRes>>() {}.type

    @TypeConverter
    fun fromAttachmentList(value: List<AttachmentRes>): String =
        gson.toJson(value)


    @TypeConverter
    fun toAttachmentList(value: String): List<AttachmentRes> {
        if(value.isBlank()) return emptyList()
        return try {
            gson.fromJson<List<AttachmentRes>>(value, listType) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

}
