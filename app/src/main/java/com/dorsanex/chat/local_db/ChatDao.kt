package com.dorsanex.chat.local_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.dorsanex.chat.modal.ChatModelRes

@Dao
interface ChatDao {

    /**
     * LiveData re-emits the whole list after every change to chat_item_table.
     */
    @Query("SELECT * FROM chat_item_table ORDER BY dateTimestamp ASC")
    fun getAllChats(): LiveData<List<ChatModelRes>>

    /**
     * This is a one-shot read for coroutines and is not observed.
     */
    @Query("SELECT * FROM chat_item_table ORDER BY dateTimestamp ASC")
    suspend fun getAllChatsOnce(): List<ChatModelRes>?

    @Upsert
    fun insertAll(chatList: ArrayList<ChatModelRes>)

    /**
     * ABORT: a row whose id is already stored throws and is not written.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertCurrent(chat: ChatModelRes)

    @Query("DELETE FROM chat_item_table")
    fun clearDB()

    /**
     * An unknown id deletes nothing.
     */
    @Query("DELETE FROM chat_item_table WHERE id = :msgId")
    fun deleteById(msgId: String)

    // Latest chat row
    @Query("SELECT * FROM chat_item_table ORDER BY dateTime DESC LIMIT 1")
    fun getRecentChat(): ChatModelRes?

    // Single chat row by id
    @Query("SELECT * FROM chat_item_table WHERE id = :chatId")
    fun getChatById(chatId: String): ChatModelRes?

    @Update
    fun updateCurrent(chat: ChatModelRes)
}
