/*
 * Joins the chat network service and the local chat database behind one injected repository.
 * Network calls get a bearer header rebuilt from the stored user token on every call, so a changed
 * token applies at once. Local methods pass straight to the DAO.
 */
package com.dorsanex.modal.repo

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.dorsanex.chat.local_db.ChatDao
import com.dorsanex.chat.modal.ChatMessageReq
import com.dorsanex.chat.modal.ChatModelRes
import com.dorsanex.retrofit_provider.api_service.MamaChatApiService
import com.dorsanex.utils.AppPreference

import javax.inject.Inject

import okhttp3.MultipartBody

class MamaChatRepo @Inject constructor(private val chatApiService: MamaChatApiService, private val appPreference: AppPreference, private val chatDao:ChatDao) {

    /**
     * A missing token still yields the prefix with nothing after it, never a null header.
     */
    private fun getAuthorization():String{
        return "Bearer "+(appPreference.getString("userToken", "")?:"")
    }
    /**
     * Pages through messages with limit and skip, which default to the first 30.
     */
    suspend fun getAllMessages(chatMessageReq: ChatMessageReq,limit:Int=30,skip:Int=0):JsonObject{
        return chatApiService.getUserAllMessages(getAuthorization(),limit,skip)
    }

    fun insertAll(chatList:ArrayList<ChatModelRes>) {
        chatDao.insertAll(chatList)
    }

    fun insertCurrent(chatModelRes: ChatModelRes) {
        chatDao.insertCurrent(chatModelRes)
    }

    fun updateCurrent(chatModelRes: ChatModelRes) {
        chatDao.updateCurrent(chatModelRes)
    }

    fun deleteByMessageId(msgId:String) {
        chatDao.deleteById(msgId)
    }

    fun clearDB() {
        chatDao.clearDB()
    }

    fun getAllChats():LiveData<List<ChatModelRes>>{
        return chatDao.getAllChats()
    }

    fun getRecentChat(): ChatModelRes? {
        return chatDao.getRecentChat()
    }

    fun getChatById(chatId: String): ChatModelRes? {
        return chatDao.getChatById(chatId)
    }

    /**
     * Sends one multipart file part with the same bearer header.
     */
    suspend fun uploadChatResources(resource:MultipartBody.Part):JsonObject{
        return chatApiService.uploadChatResources(getAuthorization(),resource)
    }

    suspend fun getPendingMessageCount(chatMessageReq: ChatMessageReq) = chatApiService.getPendingMessageCount(getAuthorization())

    suspend fun pendingMessageSeenByUser(chatMessageReq: ChatMessageReq) = chatApiService.pendingMessageSeenByUser(getAuthorization())

    /**
     * Matches sender types "contact" and "user" in any case. It sets messageStatus to 2 and the status
     * to "read", with one update per message.
     */
    suspend fun markAllContactMessagesAsRead() {
        // A null result from the DAO is treated as no messages, so nothing is updated.
        val contactMessages = chatDao.getAllChatsOnce().orEmpty().filter {
            it.senderType.equals("contact", ignoreCase = true) || it.senderType.equals("user", ignoreCase = true)
        }

        // Each message is written back as a separate copy, so a failure partway leaves the earlier
        // ones already marked read.
        contactMessages.forEach { chatMessage ->
            updateCurrent(
                chatMessage.copy(
                    messageStatus = 2,
                    status = "read"
                )
            )
        }
    }

}
