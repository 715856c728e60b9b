/*
 * Declares the Retrofit contract for the app's backend: each suspend method maps one call to an
 * HTTP path under api/v1 and hands back the response body as a Gson JsonObject, so callers read
 * fields by name instead of through typed response models. Most calls take the caller's
 * Authorization value as an explicit argument, while the device-token, app-settings and chart
 * calls send none. Several paths are shared and told apart only by a type query parameter whose
 * Kotlin default picks the variant, as with markets taking main, starline or jackpot. Because each
 * method is suspend and returns the body directly, Retrofit raises a non-2xx reply as an exception
 * in the calling coroutine rather than returning it.
 */
package com.dorsanex.retrofit_provider.api_service

import com.google.gson.JsonObject
import com.dorsanex.modal.request.AddBankReq
import com.dorsanex.modal.request.BidsHistoryReq
import com.dorsanex.modal.request.ChangeMPINReq
import com.dorsanex.modal.request.CityReq
import com.dorsanex.modal.request.CreateProfileReq
import com.dorsanex.modal.request.FundHistoryReq
import com.dorsanex.modal.request.MPINReq
import com.dorsanex.modal.request.OTPVerifyReq
import com.dorsanex.modal.request.PaymentReq
import com.dorsanex.modal.request.PhoneNumberReq
import com.dorsanex.modal.request.SetMPINReq
import com.dorsanex.modal.request.StarlineJackpotHistoryReq
import com.dorsanex.modal.request.StateReq
import com.dorsanex.modal.request.SyncDevicePackagesReq
import com.dorsanex.modal.request.UpdateFirebaseTokenReq
import com.dorsanex.modal.request.UpdateProviderNotiReq
import com.dorsanex.modal.request.UserIdeaReq
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.request.UserWalletReq
import com.dorsanex.modal.request.WithdrawReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MamaAppApiService {

    /**
     * Posts the phone number to otp/send, the step that asks the server to issue an OTP; the code
     * is later checked through otp/verify.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/otp/send")
    suspend fun verifyMobile(
        @Header("Authorization") authorization: String,
        @Body phoneNumberReq: PhoneNumberReq
    ): JsonObject

    /**
     * Hits otp/verify with no type query at all. That is the only difference from
     * recoveryVerifyOTP, which posts to the same path.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/otp/verify")
    suspend fun deviceChange(
        @Header("Authorization") authorization: String,
        @Body otpVerifyReq: OTPVerifyReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/auth/register")
    suspend fun registerUser(
        @Header("Authorization") authorization: String,
        @Body createProfileReq: CreateProfileReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/profile/states")
    suspend fun getStates(
        @Header("Authorization") authorization: String,
        @Body stateReq: StateReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/profile/cities")
    suspend fun getCities(
        @Header("Authorization") authorization: String,
        @Body cityReq: CityReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/mpin/set")
    suspend fun setMPIN(
        @Header("Authorization") authorization: String,
        @Body setMPINReq: SetMPINReq
    ): JsonObject

    /**
     * The reply is returned as raw JSON, so any session data it carries has to be read out by the
     * caller.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/mpin/login")
    suspend fun loginWithMPIN(
        @Header("Authorization") authorization: String,
        @Body mpinReq: MPINReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/mpin/forget")
    suspend fun forgotMPINTimeSendOTPRequest(
        @Header("Authorization") authorization: String,
        @Body userReq: UserReq
    ): JsonObject

    /**
     * Shares otp/verify with deviceChange; the default type=recovery is what distinguishes this
     * call. Its body is a raw JsonObject, so the caller chooses the field names.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/otp/verify")
    suspend fun recoveryVerifyOTP(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject,
        @Query("type") type: String = "recovery"
    ): JsonObject

    /**
     * Posts to mpin/reset, whereas resetMPIN below posts to mpin/change. Keep the two apart when
     * renaming.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/mpin/reset")
    suspend fun recoveryMPINReset(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject
    ): JsonObject

    /**
     * Despite its name, this sends a ChangeMPINReq to mpin/change, not to mpin/reset.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/mpin/change")
    suspend fun resetMPIN(
        @Header("Authorization") authorization: String,
        @Body changeMPINReq: ChangeMPINReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/users/packages")
    suspend fun syncDevicePackages(
        @Header("Authorization") authorization: String,
        @Body reqBody: SyncDevicePackagesReq
    ): JsonObject


    /**
     * One markets endpoint serves three method names; only the type query default differs (main
     * here, starline and jackpot below). Passing another type value reaches the same path with
     * that variant.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/markets")
    suspend fun getHomeMarketData(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject,
        @Query("type") type: String = "main"
    ): JsonObject


    @Headers("Dynamic-Api: APP")
    @POST("api/v1/markets")
    suspend fun getStarlineData(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject,
        @Query("type") type: String = "starline"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/markets")
    suspend fun getJackpotData(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject,
        @Query("type") type: String = "jackpot"
    ): JsonObject

    /**
     * Sends a POST to rates with no body and type=main. getStarlineGameRates reaches the same path
     * with GET.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/rates")
    suspend fun getGameRates(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "main"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/wallet/balance")
    suspend fun userWalletBalance(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/device/status")
    suspend fun deviceStatus(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/mpin/logout")
    suspend fun userLogout(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject
    ): JsonObject

    /**
     * Paging defaults to page=1 and limit=10. For example, getGameBidsHistory(auth, req, page = 3)
     * sends type=main&page=3&limit=10.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bids/history")
    suspend fun getGameBidsHistory(
        @Header("Authorization") authorization: String,
        @Body bidsHistoryReq: BidsHistoryReq,
        @Query("type") type: String = "main",
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): JsonObject

    /**
     * GET with only the type query, which selects the provider list used to filter main-market bid
     * history.
     */
    @GET("api/v1/bids/providers")
    @Headers("Dynamic-Api: APP")
    suspend fun getGameBidsFilter(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "main"
    ): JsonObject

    @GET("api/v1/rates")
    @Headers("Dynamic-Api: APP")
    suspend fun getStarlineGameRates(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "starline"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/results")
    suspend fun getGameResultHistory(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject,
        @Query("type") type: String = "main"
    ): JsonObject

    /**
     * Starline and jackpot history share the StarlineJackpotHistoryReq body type; the type query
     * default is the only thing telling them apart.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bids/history")
    suspend fun getStarlineBidsHistory(
        @Header("Authorization") authorization: String,
        @Body starlineJackpotHistoryReq: StarlineJackpotHistoryReq,
        @Query("type") type: String = "starline",
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): JsonObject

    @GET("api/v1/bids/providers")
    @Headers("Dynamic-Api: APP")
    suspend fun getStarlineBidsFilter(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "starline"
    ): JsonObject

    /**
     * Shares the results path with the main and jackpot variants, selected by type=starline.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/results")
    suspend fun getStarlineResultHistory(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject,
        @Query("type") type: String = "starline"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bids/history")
    suspend fun getJackpotBidsHistory(
        @Header("Authorization") authorization: String,
        @Body starlineJackpotHistoryReq: StarlineJackpotHistoryReq,
        @Query("type") type: String = "jackpot",
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): JsonObject

    @GET("api/v1/bids/providers")
    @Headers("Dynamic-Api: APP")
    suspend fun getJackpotBidsFilter(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "jackpot"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/results")
    suspend fun getJackpotResultHistory(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject,
        @Query("type") type: String = "jackpot"
    ): JsonObject


    /**
     * The same notifications path is reached two ways: this POST with type=count, and
     * getAllNotification's GET with type=list.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/notifications")
    suspend fun getNotificationCounter(
        @Header("Authorization") authorization: String,
        @Body userWalletReq: UserWalletReq,
        @Query("type") type: String = "count"
    ): JsonObject

    @GET("api/v1/notifications")
    @Headers("Dynamic-Api: APP")
    suspend fun getAllNotification(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "list"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/content/feedback")
    suspend fun submitUserIdea(
        @Header("Authorization") authorization: String,
        @Body userIdeaReq: UserIdeaReq
    ): JsonObject

    /**
     * Paged like the history calls, defaulting to page=1 and limit=10, with the filter sent as a
     * raw JsonObject.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/wallet/passbook")
    suspend fun getPassbookData(
        @Header("Authorization") authorization: String,
        @Body body: JsonObject,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): JsonObject

    @GET("api/v1/content/how-to-play")
    @Headers("Dynamic-Api: APP")
    suspend fun howToPlayData(
        @Header("Authorization") authorization: String
    ): JsonObject

    @GET("api/v1/content/notice-board")
    @Headers("Dynamic-Api: APP")
    suspend fun getNoticeBoardData(
        @Header("Authorization") authorization: String
    ): JsonObject


    /**
     * The body is a raw JsonObject, so the caller builds the field names the deposits/bonus
     * endpoint expects.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/deposits/bonus")
    suspend fun addBonusIntoAccount(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject
    ): JsonObject

    @GET("api/v1/deposits/methods")
    @Headers("Dynamic-Api: APP")
    suspend fun getAllUpiList(
        @Header("Authorization") authorization: String
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/deposits/create")
    suspend fun getPaymentRequest(
        @Header("Authorization") authorization: String,
        @Body paymentReq: PaymentReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/deposits/config")
    suspend fun getDepositConfig(
        @Header("Authorization") authorization: String
    ): JsonObject

    /**
     * Uses FundHistoryReq with page and limit defaults of 1 and 10. getWithdrawHistory uses the
     * same request type on its own path.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/deposits/history")
    suspend fun getFundHistory(
        @Header("Authorization") authorization: String,
        @Body fundHistoryReq: FundHistoryReq,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): JsonObject

    /**
     * notifications/settings is read with GET and written with POST. The type query picks the
     * scope: app for the global switch, market for per-provider switches.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/notifications/settings")
    suspend fun updateAppNotification(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject,
        @Query("type") type: String = "app"
    ): JsonObject

    @GET("api/v1/notifications/settings")
    @Headers("Dynamic-Api: APP")
    suspend fun getAllProviderForNotification(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "market"
    ): JsonObject

    @GET("api/v1/notifications/settings")
    @Headers("Dynamic-Api: APP")
    suspend fun getNotificationStatus(
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "app"
    ): JsonObject

    /**
     * Writes per-provider settings under type=market, the same scope getAllProviderForNotification
     * reads.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/notifications/settings")
    suspend fun updateProviderNotification(
        @Header("Authorization") authorization: String,
        @Body updateProviderNotiReq: UpdateProviderNotiReq,
        @Query("type") type: String = "market"
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bank/active")
    suspend fun getActiveBanks(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject
    ): JsonObject

    /**
     * Asks the server under the deposits path whether a bank may be added, separately from the
     * bank/add call itself.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/deposits/bank/check")
    suspend fun isBankAddAllowed(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bank/list")
    suspend fun getWithdrawalBankDetails(
        @Header("Authorization") authorization: String,
        @Body userReq: UserReq
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bank/add")
    suspend fun addBankDetails(
        @Header("Authorization") authorization: String,
        @Body addBankReq: AddBankReq
    ): JsonObject

    /**
     * Posts a raw JsonObject to bank/verify, leaving the body fields to the caller.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/bank/verify")
    suspend fun reVerificationBank(
        @Header("Authorization") authorization: String,
        @Body reqBody: JsonObject
    ): JsonObject

    @GET("api/v1/wallet/contact")
    @Headers("Dynamic-Api: APP")
    suspend fun walletContact(
        @Header("Authorization") authorization: String
    ): JsonObject


    @Headers("Dynamic-Api: APP")
    @POST("api/v1/withdrawals/create")
    suspend fun requestWithdrawFund(
        @Header("Authorization") authorization: String,
        @Body withdrawReq: WithdrawReq
    ): JsonObject

    /**
     * Paged with defaults page=1 and limit=10, and takes the same FundHistoryReq body as the
     * deposit history call.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/withdrawals/history")
    suspend fun getWithdrawHistory(
        @Header("Authorization") authorization: String,
        @Body fundHistoryReq: FundHistoryReq,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10
    ): JsonObject

    @Headers("Dynamic-Api: APP")
    @POST("api/v1/withdrawals/config")
    suspend fun getWithdrawConfig(
        @Header("Authorization") authorization: String
    ): JsonObject

    /**
     * The only POST here without an Authorization parameter, so the token request carries just the
     * fixed header and the body.
     */
    @Headers("Dynamic-Api: APP")
    @POST("api/v1/device/token")
    suspend fun updateFirebaseToken(@Body updateFirebaseTokenReq: UpdateFirebaseTokenReq): JsonObject

    /**
     * The device_id header defaults to null, and Retrofit leaves a header out entirely when its
     * value is null. A call with no argument therefore sends only the fixed header.
     */
    @GET("api/v1/app/settings")
    @Headers("Dynamic-Api: APP")
    suspend fun getAppSettings(
        @Header("device_id") deviceId: String? = null
    ): JsonObject

    /**
     * Takes no arguments and sends no Authorization header.
     */
    @GET("api/v1/charts/providers")
    @Headers("Dynamic-Api: APP")
    suspend fun getChartProviders(): JsonObject

    /**
     * kind and providerId fill the path segments, which Retrofit URL-encodes by default. Both
     * queries are nullable and dropped when null, so kind "a", providerId "7", type null and to
     * "x" request api/v1/charts/a/7?to=x.
     */
    @GET("api/v1/charts/{kind}/{providerId}")
    @Headers("Dynamic-Api: APP")
    suspend fun getChart(
        @Path("kind") kind: String,
        @Path("providerId") providerId: String,
        @Query("type") type: String?,
        @Query("to") to: String?
    ): JsonObject

    /**
     * Uses the same kind segment as getChart but has no provider segment, and a null to leaves the
     * query string empty.
     */
    @GET("api/v1/charts/combined/{kind}")
    @Headers("Dynamic-Api: APP")
    suspend fun getCombinedChart(
        @Path("kind") kind: String,
        @Query("to") to: String?
    ): JsonObject

}
