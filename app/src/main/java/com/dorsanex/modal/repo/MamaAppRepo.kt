/*
 * Wraps the app's API service and attaches the caller's identity to each request: most calls send
 * a bearer token, and loginWithMPIN sends the device id instead, with all of these read from
 * AppPreference at call time. Most methods pass requests straight through. getHomeMarketData and
 * getStarlineData rebuild or patch the response instead. Home data takes wallet fields from the
 * home response when present, and otherwise fetches them concurrently, tolerating failures.
 * Starline data fills in missing game types from the game-rates endpoint. The private JsonObject
 * helpers at the end turn absent or unconvertible values into defaults, so the rebuilt payload
 * always has each field.
 */
package com.dorsanex.modal.repo

import com.google.gson.JsonArray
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
import com.dorsanex.retrofit_provider.api_service.MamaAppApiService
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class MamaAppRepo @Inject constructor(
    private val appApiService: MamaAppApiService,
    private val appPreference: AppPreference
) {
    /**
     * Preference reads happen on every call, not once at construction, so a login that stores new
     * values takes effect on the next request.
     */
    private fun getDeviceId(): String = appPreference.getString(Constants.DEVICE_ID)
    private fun getUserId(): String = appPreference.getString("userLoginId")
    /**
     * Builds the Authorization header value from the stored token on each call.
     */
    private fun getBearerAuth(): String = "Bearer " + appPreference.getString("userToken")

    private fun userBody(): JsonObject =
        JsonObject().apply {
            addProperty("userId", getUserId())
        }

    /**
     * Wallet endpoints identify the user under "id", while userBody uses "userId".
     */
    private fun walletBody(): JsonObject =
        JsonObject().apply {
            addProperty("id", getUserId())
        }

    /**
     * For example, page 2 gives {"id": <user>, "skipValue": 2}. The same page is also sent as a
     * separate argument by getPassbookData.
     */
    private fun passbookBody(page: Int): JsonObject =
        walletBody().apply {
            addProperty("skipValue", page)
        }

    suspend fun updateFirebaseToken(updateFirebaseTokenReq: UpdateFirebaseTokenReq) =
        appApiService.updateFirebaseToken(updateFirebaseTokenReq)

    /**
     * The device status call sends an empty JSON object as its body.
     */
    suspend fun deviceStatus() = appApiService.deviceStatus(getBearerAuth(), JsonObject())
    suspend fun verifyMobile(phoneNumberReq: PhoneNumberReq) = appApiService.verifyMobile(getBearerAuth(), phoneNumberReq)
    suspend fun deviceChange(otpVerifyReq: OTPVerifyReq) = appApiService.deviceChange(getBearerAuth(), otpVerifyReq)
    suspend fun getStates(stateReq: StateReq) = appApiService.getStates(getBearerAuth(), stateReq)
    suspend fun getCities(cityReq: CityReq) = appApiService.getCities(getBearerAuth(), cityReq)
    suspend fun registerUser(createProfileReq: CreateProfileReq) = appApiService.registerUser(getBearerAuth(), createProfileReq)
    suspend fun setMPIN(setMPINReq: SetMPINReq) = appApiService.setMPIN(getBearerAuth(), setMPINReq)

    /**
     * Uses the device id rather than the bearer token. It sends a copy of the request whose
     * deviceName and userId are overwritten, so whatever the caller set in those fields is not
     * sent.
     */
    suspend fun loginWithMPIN(mpinReq: MPINReq) = appApiService.loginWithMPIN(
        getDeviceId(),
        mpinReq.copy(deviceName = Utils.getDeviceName(), userId = getUserId())
    )

    suspend fun userLogout() = appApiService.userLogout(getBearerAuth(), userBody())

    /**
     * supervisorScope keeps a failing async child below from cancelling its siblings or this
     * scope. The home call itself is not caught, so its failure propagates. The result is {status,
     * message, data}, where data holds the wallet, instruction, counts, market list and username.
     */
    suspend fun getHomeMarketData(): JsonObject = supervisorScope {
        val backendHomeData = appApiService.getHomeMarketData(getBearerAuth(), userBody())
        // Backend wallet data is used only when both keys exist and walletContact is an object. A
        // JSON null or string there sends the code down the fallback path.
        val hasBackendWallet = backendHomeData.has("walletBalance") &&
            backendHomeData.has("walletContact") &&
            backendHomeData.get("walletContact")?.isJsonObject == true

        val balance: Double
        val contact: JsonObject?
        val notificationCount: Int

        if (hasBackendWallet) {
            balance = backendHomeData.doubleValue("walletBalance")
            contact = backendHomeData.getAsJsonObject("walletContact")
            // A missing notificationCount becomes 0 through intValue.
            notificationCount = backendHomeData.intValue("notificationCount")
        } else {
            // Home response lacks wallet data: fetch balance, contact and counter separately, tolerating failures
            val walletBalance = async { appApiService.userWalletBalance(getBearerAuth(), walletBody()) }
            val walletContact = async { appApiService.walletContact(getBearerAuth()) }
            val counter = async { appApiService.getNotificationCounter(getBearerAuth(), UserWalletReq(getUserId())) }
            val walletBalanceBody = runCatching { walletBalance.await() }.getOrNull()
            val walletContactBody = runCatching { walletContact.await() }.getOrNull()
            val notificationBody = runCatching { counter.await() }.getOrNull()
            // The balance falls back to 0.0 when the call failed, "data" is absent or
            // wallet_balance cannot be read as a number.
            balance = walletBalanceBody?.getAsJsonObject("data")?.doubleValue("wallet_balance") ?: 0.0
            contact = walletContactBody?.getAsJsonObject("data")
            // notificationBody may be null here. intValue on a null receiver yields 0.
            notificationCount = notificationBody.intValue("data")
        }

        val walletContact = JsonObject().apply {
            addProperty("number", contact.stringValue("number"))
            addProperty("whatsappNumber", contact.stringValue("whatsappNumber"))
            // Accepts both the "isNumber" and "isnumber" spellings, and the camelCase key wins
            // when both exist. A null contact makes both flags false.
            addProperty(
                "isNumber",
                if (contact != null && contact.has("isNumber")) contact.booleanValue("isNumber") else contact.booleanValue("isnumber")
            )
            addProperty(
                "isWhatsappNumber",
                if (contact != null && contact.has("isWhatsappNumber")) contact.booleanValue("isWhatsappNumber") else contact.booleanValue("iswhatsappNumber")
            )
            // The contact's "_id" is exposed as "id", or an empty string when it is absent.
            addProperty("id", contact.stringValue("_id"))
        }

        JsonObject().apply {
            addProperty("walletBalance", balance)
            add("walletContact", walletContact)
            // A blank or missing backend instruction is replaced by the value stored under
            // "dashboard_instruction".
            val instruction = backendHomeData.stringValue("dashboardInstruction")
                .ifBlank { appPreference.getString("dashboard_instruction") }
            addProperty("dashboardInstruction", instruction)
            addProperty("notificationCount", notificationCount)
            // pendingMessageCount is always reported as 0.
            addProperty("pendingMessageCount", 0)
            // deepCopy keeps the returned tree from sharing elements with the backend response. A
            // missing "data" becomes an empty array.
            add("marketData", backendHomeData.get("data")?.deepCopy() ?: JsonArray())
            addProperty("username", backendHomeData.stringValue("userName"))
        }.let {
            JsonObject().apply {
                addProperty("status", backendHomeData.intValue("status"))
                addProperty("message", backendHomeData.stringValue("message"))
                add("data", it)
            }
        }
    }

    suspend fun userWalletBalance() = appApiService.userWalletBalance(getBearerAuth(), walletBody())
    suspend fun walletContact() = appApiService.walletContact(getBearerAuth())
    suspend fun getNotificationCounter(userWalletReq: UserWalletReq) = appApiService.getNotificationCounter(getBearerAuth(), userWalletReq)

    /**
     * A limit of zero or less throws IllegalArgumentException before any request is made. page is
     * not checked.
     */
    suspend fun getPassbookData(page: Int, limit: Int = 10): JsonObject {
        require(limit > 0) { "limit must be positive" }
        return appApiService.getPassbookData(
            getBearerAuth(),
            passbookBody(page),
            page,
            limit
        )
    }

    suspend fun getStarlineData(): JsonObject = supervisorScope {
        val starlineData = appApiService.getStarlineData(getBearerAuth(), userBody())
        // A response that already carries a gameTypes array is returned untouched.
        if (starlineData.has("gameTypes") && starlineData.get("gameTypes")?.isJsonArray == true) {
            return@supervisorScope starlineData
        }

        // Game types missing: take them from the starline game rates, or leave an empty list
        val gameRates = runCatching { appApiService.getStarlineGameRates(getBearerAuth()) }.getOrNull()
        // A failed rates call yields null here, so gameTypes becomes an empty array. The starline
        // response object is modified in place and returned.
        starlineData.apply {
            add("gameTypes", gameRates?.get("gameTypes")?.deepCopy() ?: JsonArray())
        }
    }

    suspend fun getJackpotData() = appApiService.getJackpotData(getBearerAuth(), userBody())
    suspend fun resetMPIN(changeMPINReq: ChangeMPINReq) = appApiService.resetMPIN(getBearerAuth(), changeMPINReq)
    suspend fun howToPlay() = appApiService.howToPlayData(getBearerAuth())
    suspend fun getGameRates() = appApiService.getGameRates(getBearerAuth())
    suspend fun getNoticeBoard() = appApiService.getNoticeBoardData(getBearerAuth())
    suspend fun submitUserIdea(userIdeaReq: UserIdeaReq) = appApiService.submitUserIdea(getBearerAuth(), userIdeaReq)

    /**
     * The request copy puts the stored user id into its first constructor parameter, replacing the
     * caller's value.
     */
    suspend fun syncDevicePackages(packagesReq: SyncDevicePackagesReq) =
        appApiService.syncDevicePackages(getBearerAuth(), packagesReq.copy(getUserId()))

    suspend fun getAllProviderFromNotification(userReq: UserReq) =
        appApiService.getAllProviderForNotification(getBearerAuth())

    suspend fun updateProviderNotification(updateProviderNotiReq: UpdateProviderNotiReq) =
        appApiService.updateProviderNotification(getBearerAuth(), updateProviderNotiReq)

    suspend fun updateAppNotification(reqBody: JsonObject) =
        appApiService.updateAppNotification(getBearerAuth(), reqBody)

    suspend fun getNotificationStatus(userReq: UserReq) = appApiService.getNotificationStatus(getBearerAuth())
    /**
     * The page argument comes from the request's own skipValue, so body and page always agree.
     */
    suspend fun getGameBidsHistory(bidsHistoryReq: BidsHistoryReq) =
        appApiService.getGameBidsHistory(getBearerAuth(), bidsHistoryReq, page = bidsHistoryReq.skipValue)

    suspend fun getStarlineBidsHistory(starlineJackpotHistoryReq: StarlineJackpotHistoryReq) =
        appApiService.getStarlineBidsHistory(getBearerAuth(), starlineJackpotHistoryReq, page = starlineJackpotHistoryReq.skipValue)

    suspend fun getJackpotBidsHistory(starlineJackpotHistoryReq: StarlineJackpotHistoryReq) =
        appApiService.getJackpotBidsHistory(getBearerAuth(), starlineJackpotHistoryReq, page = starlineJackpotHistoryReq.skipValue)

    suspend fun getGameBidsFilter() = appApiService.getGameBidsFilter(getBearerAuth())
    suspend fun getStarlineBidsFilter() = appApiService.getStarlineBidsFilter(getBearerAuth())
    suspend fun getJackpotBidsFilter() = appApiService.getJackpotBidsFilter(getBearerAuth())
    suspend fun getGameResultHistory(reqBody: JsonObject) = appApiService.getGameResultHistory(getBearerAuth(), reqBody)
    suspend fun getStarlineResultHistory(reqBody: JsonObject) = appApiService.getStarlineResultHistory(getBearerAuth(), reqBody)
    suspend fun getJackpotResultHistory(reqBody: JsonObject) = appApiService.getJackpotResultHistory(getBearerAuth(), reqBody)
    suspend fun getDepositConfig() = appApiService.getDepositConfig(getBearerAuth())
    suspend fun getWithdrawConfig() = appApiService.getWithdrawConfig(getBearerAuth())
    suspend fun getAllUpiList() = appApiService.getAllUpiList(getBearerAuth())
    suspend fun paymentRequest(paymentReq: PaymentReq) = appApiService.getPaymentRequest(getBearerAuth(), paymentReq)
    suspend fun addBonusIntoAccount(reqBody: JsonObject) = appApiService.addBonusIntoAccount(getBearerAuth(), reqBody)
    suspend fun isBankAddAllowed(reqBody: JsonObject) = appApiService.isBankAddAllowed(getBearerAuth(), reqBody)

    /**
     * Any casing of "Debit" routes to the withdraw history endpoint, and every other requestType
     * goes to fund history. For example, "debit" gives withdraw history and "Credit" gives fund
     * history.
     */
    suspend fun getFundHistory(fundHistoryReq: FundHistoryReq) =
        if (fundHistoryReq.requestType.equals("Debit", ignoreCase = true)) {
            appApiService.getWithdrawHistory(getBearerAuth(), fundHistoryReq, fundHistoryReq.currentPage, fundHistoryReq.limit)
        } else {
            appApiService.getFundHistory(getBearerAuth(), fundHistoryReq, fundHistoryReq.currentPage, fundHistoryReq.limit)
        }

    suspend fun getWithdrawalBankDetails(userReq: UserReq) =
        appApiService.getWithdrawalBankDetails(getBearerAuth(), userReq)

    suspend fun requestWithdrawFund(withdrawReq: WithdrawReq) =
        appApiService.requestWithdrawFund(getBearerAuth(), withdrawReq)

    suspend fun addBankDetails(bankReq: AddBankReq) = appApiService.addBankDetails(getBearerAuth(), bankReq)
    suspend fun getActiveBanks(reqBody: JsonObject) = appApiService.getActiveBanks(getBearerAuth(), reqBody)
    suspend fun reVerificationBank(reqBody: JsonObject) = appApiService.reVerificationBank(getBearerAuth(), reqBody)
    suspend fun getAllNotification() = appApiService.getAllNotification(getBearerAuth())
    suspend fun forgotMPINTimeSendOTPRequest(userReq: UserReq) =
        appApiService.forgotMPINTimeSendOTPRequest(getBearerAuth(), userReq)

    suspend fun recoveryVerifyOTP(reqBody: JsonObject) = appApiService.recoveryVerifyOTP(getBearerAuth(), reqBody)
    suspend fun recoveryMPINReset(reqBody: JsonObject) = appApiService.recoveryMPINReset(getBearerAuth(), reqBody)

    /**
     * A null receiver, a missing key or a value that cannot be converted (for instance a JSON null
     * or an array) yields "". Thrown conversion errors are swallowed by runCatching.
     */
    private fun JsonObject?.stringValue(key: String): String =
        runCatching { this?.get(key)?.asString.orEmpty() }.getOrDefault("")

    /**
     * Returns 0 on a null receiver, a missing key or a failed conversion, such as a non-numeric
     * string.
     */
    private fun JsonObject?.intValue(key: String): Int =
        runCatching { this?.get(key)?.asInt ?: 0 }.getOrDefault(0)

    /**
     * Returns 0.0 on the same cases. This keeps the balance fallback chain above free of
     * exceptions.
     */
    private fun JsonObject?.doubleValue(key: String): Double =
        runCatching { this?.get(key)?.asDouble ?: 0.0 }.getOrDefault(0.0)

    /**
     * Returns false on a null receiver, a missing key or an unconvertible value. A string
     * primitive converts as true only when it reads "true" in any case, so "1" gives false.
     */
    private fun JsonObject?.booleanValue(key: String): Boolean =
        runCatching { this?.get(key)?.asBoolean ?: false }.getOrDefault(false)
}
