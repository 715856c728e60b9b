/*
 * Room database holding one ChatModelRes table, using Converters for attachment lists and handing
 * out ChatDao.
 */
package com.dorsanex.chat.local_db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorsanex.chat.modal.ChatModelRes

@Database(
    entities = [ChatModelRes::class],
    version = 15,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class ChatDB : RoomDatabase() {
    abstract fun getChatDbDao() : ChatDao
}
