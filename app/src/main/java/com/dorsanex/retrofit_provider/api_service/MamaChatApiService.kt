/*
 * Retrofit endpoints for the chat backend: agent status, unread count, paged message history,
 * marking messages read and file upload. Each request carries the fixed header Dynamic-Api: CHAT.
 * Every call except agent status also sends the caller's Authorization string unchanged, so any
 * scheme prefix must already be in it. All responses stay untyped JsonObject.
 */
package com.dorsanex.retrofit_provider.api_service

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * With the default limit 50 and skip 0, the message call returns the first 50 messages; the next
 * page needs skip 50.
 */
interface MamaChatApiService {
    // Get the agent status
    @Headers("Dynamic-Api: CHAT")
    @GET("api/public/agent-status")
    suspend fun getAgentStatus() : JsonObject

    // Get pending message count
    @Headers("Dynamic-Api: CHAT")
    @GET("api/user/pending-message-count")
    suspend fun getPendingMessageCount(@Header("Authorization")authorization:String) : JsonObject

    // Get all the messages
    @Headers("Dynamic-Api: CHAT")
    @GET("api/user/messages")
    suspend fun getUserAllMessages(
        @Header("Authorization")authorization:String,
        @Query("limit") limit:Int = 50,
        @Query("skip") skip:Int = 0
    ) : JsonObject

    // Mark all unread messages as seen
    @Headers("Dynamic-Api: CHAT")
    @POST("api/user/read")
    suspend fun pendingMessageSeenByUser(@Header("Authorization")authorization:String) : JsonObject

    // upload resources to server
    @Multipart
    @Headers("Dynamic-Api: CHAT")
    @POST("api/user/uploads")
    suspend fun uploadChatResources(@Header("Authorization")authorization:String, @Part file:MultipartBody.Part) : JsonObject

}
