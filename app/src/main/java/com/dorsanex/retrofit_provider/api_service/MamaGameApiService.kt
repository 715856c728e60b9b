/*
 * Submits bids to one POST endpoint, api/v1/bids/submit, for three bid kinds. The methods differ
 * only in body type and the default type query value. All of them tag requests with Dynamic-Api:
 * GAME.
 */
package com.dorsanex.retrofit_provider.api_service

import com.google.gson.JsonObject
import com.dorsanex.modal.request.BidSubmitReq
import com.dorsanex.modal.request.MainBidSubmitReq
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MamaGameApiService {
    /**
     * Jackpot and starline bids share BidSubmitReq, so only the type query tells them apart;
     * passing another type overrides the default.
     */
    @Headers( "Dynamic-Api: GAME")
    @POST("api/v1/bids/submit")
    suspend fun submitJackpotBid(
        @Header("Authorization") authorization: String,
        @Body bidSubmitReq: BidSubmitReq,
        @Query("type") type: String = "jackpot"
    ): JsonObject

    /**
     * Only the main market uses MainBidSubmitReq as its body, with type defaulting to main.
     */
    @Headers( "Dynamic-Api: GAME")
    @POST("api/v1/bids/submit")
    suspend fun submitMainMarketBid(
        @Header("Authorization") authorization: String,
        @Body mainBidSubmitReq: MainBidSubmitReq,
        @Query("type") type: String = "main"
    ): JsonObject

    @Headers( "Dynamic-Api: GAME")
    @POST("api/v1/bids/submit")
    suspend fun submitStarLineBid(
        @Header("Authorization") authorization: String,
        @Body bidSubmitReq: BidSubmitReq,
        @Query("type") type: String = "starline"
    ): JsonObject
}
