package com.dorsanex.chat.local_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsanex.chat.modal.ChatModelRes

@Dao
interface ChatDao {

    /**
     * LiveData re-emits the whole list after every change to chat_current.
     */
    @Query("SELECT * FROM chat_current")
    fun getAllChats(): LiveData<List<ChatModelRes>>

    /**
     * This is a one-shot read for coroutines and is not observed.
     */
    @Query("SELECT * FROM chat_current")
    suspend fun getAllChatsOnce(): List<ChatModelRes>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chatList: ArrayList<ChatModelRes>)

    /**
     * REPLACE drops a conflicting row and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)  //this will replace if exists
    fun insertCurrent(chat: ChatModelRes)

    @Query("DELETE FROM chat_current")
    fun clearDB()

    /**
     * An unknown id deletes nothing.
     */
    @Query("DELETE FROM chat_current WHERE chatId = :msgId")
    fun deleteById(msgId: String)

    // Latest chat row
    @Query("SELECT * FROM chat_current ORDER BY dBChatTimestamp DESC LIMIT 1")
    fun getRecentChat(): ChatModelRes?

    // Single chat row by id
    @Query("SELECT * FROM chat_current WHERE chatId = :chatId LIMIT 1")
    fun getChatById(chatId: String): ChatModelRes?

    @Update
    fun updateCurrent(chat: ChatModelRes)
}
