/*
 * Retrofit GET whose entire relative path is the ifsc argument, answered as raw Gson JSON.
 */
package com.dorsanex.retrofit_provider.api_service

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Path

interface MamaBankAuthApiService {
    @GET("{ifsc}")
    suspend fun checkIFSC(@Path("ifsc") ifsc:String) : JsonObject

}
