/*
 * Retrofit GET that uses the baseUrl argument as its whole relative path and returns untyped Gson
 * JSON.
 */
package com.dorsanex.retrofit_provider.api_service

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Path

interface MamaBaseApiService {
    @GET("{base_url}")
    suspend fun getBaseUrl(@Path("base_url") baseUrl:String) : JsonObject
}
