/*
 * Submits bids for main market, starline and jackpot games to the game API, each with a bearer
 * header from the stored user token.
 */
package com.dorsanex.modal.repo

import com.dorsanex.modal.request.BidSubmitReq
import com.dorsanex.modal.request.MainBidSubmitReq
import com.dorsanex.retrofit_provider.api_service.MamaGameApiService
import com.dorsanex.utils.AppPreference

import javax.inject.Inject

class MamaGameRepo @Inject constructor(
    private val apiService: MamaGameApiService,
    private val appPreference: AppPreference
) {

    /**
     * Rebuilt on each call, so every submission uses the token stored at that moment.
     */
    private fun getBearerAuth(): String = "Bearer ${appPreference.getString("userToken")}"

    suspend fun submitMainMarketBid(mainBidSubmitReq: MainBidSubmitReq) = apiService.submitMainMarketBid(getBearerAuth(), mainBidSubmitReq)

    suspend fun submitStarLineBid(bidSubmitReq: BidSubmitReq) = apiService.submitStarLineBid(getBearerAuth(), bidSubmitReq)

    suspend fun submitJackpotBid(bidSubmitReq: BidSubmitReq) = apiService.submitJackpotBid(getBearerAuth(), bidSubmitReq)
}
