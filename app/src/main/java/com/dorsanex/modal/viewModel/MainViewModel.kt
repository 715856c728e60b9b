/*
 * Turns each dashboard request into a LiveData stream of DataState values. Every public fetch
 * hands its own MutableLiveData and a repository call to call(), which posts loading, runs the
 * request on the IO dispatcher and sets the outcome back on the main thread. Wallet and home loads
 * also parse the body and pass it to saveWalletBalance or saveHomeData. Wallet and result-history
 * requests carry a counter, so a late answer to an older request is dropped. Some streams are
 * cleared to null by consume methods, and one-shot refresh flags suppress the next loading state.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.modal.local.ResultHistoryType
import com.dorsanex.modal.repo.MamaAppRepo
import com.dorsanex.modal.request.AddBankReq
import com.dorsanex.modal.request.BidsHistoryReq
import com.dorsanex.modal.request.ChangeMPINReq
import com.dorsanex.modal.request.FundHistoryReq
import com.dorsanex.modal.request.PaymentReq
import com.dorsanex.modal.request.StarlineJackpotHistoryReq
import com.dorsanex.modal.request.UpdateProviderNotiReq
import com.dorsanex.modal.request.UserIdeaReq
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.request.WithdrawReq
import com.dorsanex.modal.response.HomeRes
import com.dorsanex.modal.response.UserWalletRes
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.MamaNetworkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The dashboard's view model: markets, wallet, funds, histories and settings of the signed-in user.
 * Each API call has a private MutableLiveData and a read-only LiveData, and reports its outcome as
 * a DataState: loading first, then success or error (as in LoginViewModel).
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repo: MamaAppRepo,
    private val network: MamaNetworkHelper,
    internal val appPreference: AppPreference,
) : ViewModel() {

    /**
     * Each stream starts with no value and holds null after a consume call, so observers must
     * treat null as nothing to show.
     */
    private fun state() = MutableLiveData<DataState<JsonObject>?>()

    /**
     * The fallback error for any failure that is not an HttpException, and for a success whose
     * onSuccess throws.
     */
    private fun unexpectedError() =
        DataState.error<JsonObject>(null, "Unexpected error occurred. Please try again", R.drawable.errorimage)

    /**
     * Posts loading, checks the network, runs [request] on IO and sets success or error on the main
     * thread. [tag] is handed back as the success message; [onSuccess] runs just before it is set.
     * With [latest], each call takes the next number and only the answer to the newest one is
     * applied: an answer that arrives after a later request was made is dropped.
     */
    private fun call(
        liveData: MutableLiveData<DataState<JsonObject>?>,
        tag: String? = null,
        postLoading: Boolean = true,
        latest: AtomicInteger? = null,
        onSuccess: (JsonObject) -> Unit = {},
        request: suspend () -> JsonObject
    ) {
        // postValue rather than setValue, so call() works from any thread; the loading value
        // reaches observers later, on the main thread.
        if (postLoading) liveData.postValue(DataState.loading(null))
        // The number is taken before launching, on the calling thread, so numbers follow the order
        // the requests were made; it stays null when no counter is given.
        val number = latest?.incrementAndGet()
        viewModelScope.launch(Dispatchers.IO) {
            // Set only when the request returns a body, so onSuccess never runs for an error or a
            // missing network.
            var reportsData: JsonObject? = null
            // Without a network the request never runs, and the no-internet error is reported at
            // once.
            val state = if (!network.isNetworkConnected()) {
                DataState.error(null, "Please Check Internet", R.drawable.wifi)
            } else try {
                request().let { reportsData = it; DataState.success(it, tag) }
            } catch (e: Exception) {
                // An HTTP error becomes the code, message and image from Alerts.mapAPIError; any
                // other exception, such as a timeout, becomes the generic error.
                if (e is HttpException) {
                    val errorObj = Alerts.mapAPIError(e)
                    DataState.error(errorObj.errorCode, errorObj.errorMsg, errorObj.errorImg)
                } else unexpectedError()
            }
            // Requests are made on the main thread, so the number is compared there too.
            withContext(Dispatchers.Main) {
                // A stale answer is dropped without touching the stream. Example: request A takes
                // number 1 and request B number 2; when A answers, latest is 2, so A's result is
                // discarded and only B's is set. dropGamesResultHistory bumps the counter the same
                // way.
                if (latest != null && latest.get() != number) return@withContext
                // onSuccess runs inside runCatching: if it throws, the success state is replaced
                // by the generic error. With no body (an error or no network) there is nothing to
                // run, and the state stands.
                val applied = reportsData?.let { runCatching { onSuccess(it) }.isSuccess } ?: true
                // Set directly, because this block already runs on the main thread.
                liveData.value = if (applied) state else unexpectedError()
            }
        }
    }

    //Wallet balance (written by saveHomeData / saveWalletBalance on the main thread)
    internal val _currentWalletBalanceLivedata = MutableLiveData<Double>()
    val currentWalletBalanceLiveData: LiveData<Double>
        get() = _currentWalletBalanceLivedata

    private val _walletBalanceLiveData = state()
    /**
     * Shared by getWalletBalance and its alias, so only the newest wallet answer is applied.
     */
    private val walletRequests = AtomicInteger()
    /**
     * No loading state is posted, so observers keep the last result while a refresh runs. The
     * balance is saved only when the body parses as UserWalletRes with status 1 and non-null data.
     * A body that fails to parse still leaves a success state, because the parse error is caught
     * inside onSuccess.
     */
    fun getWalletBalance() = call(_walletBalanceLiveData, postLoading = false, latest = walletRequests, onSuccess = {
        runCatching { Gson().fromJson<UserWalletRes>(it, UserWalletResTypeToken().type) }.getOrNull()
            ?.takeIf { res -> res.status == 1 && res.data != null }?.let { res -> saveWalletBalance(this, res) }
    }) { repo.userWalletBalance() }

    /**
     * Uses the same stream and counter as getWalletBalance, so a call through either one
     * supersedes a pending call through the other.
     */
    fun getUserWalletBalance() = getWalletBalance()

    //Home markets, contact, news and counters
    internal val _homePendingCountLiveData = MutableLiveData<Pair<Int, Long>>()
    val homePendingCountLiveData: LiveData<Pair<Int, Long>>
        get() = _homePendingCountLiveData
    /**
     * No call() in this class writes to this stream.
     */
    internal val _notificationCounterLiveData = state()
    val notificationCounterLiveData: LiveData<DataState<JsonObject>?>
        get() = _notificationCounterLiveData

    // A pull-to-refresh has its own spinner, so the next load after set*Refresh() posts no loading.
    private var homeRefresh = false
    private var starLineRefresh = false
    private var jackpotRefresh = false
    /**
     * Each flag lasts for one load: the matching load reads it when calling and resets it right
     * after.
     */
    fun setSwipeRefresh() { homeRefresh = true }
    fun setStarLineRefresh() { starLineRefresh = true }
    fun setJackpotRefresh() { jackpotRefresh = true }

    private val _homeMarketLiveData = state()
    val homeMarketLiveData: LiveData<DataState<JsonObject>?>
        get() = _homeMarketLiveData
    /**
     * The flag is read when call() is invoked and reset at once, because call() returns as soon as
     * the request is launched. Example: setSwipeRefresh() then loadHomeData() posts no loading,
     * and the next plain loadHomeData() posts it again. saveHomeData runs only for a HomeRes with
     * status 1.
     */
    fun loadHomeData() {
        call(_homeMarketLiveData, postLoading = !homeRefresh, onSuccess = {
            runCatching { Gson().fromJson<HomeRes>(it, HomeResTypeToken().type) }.getOrNull()
                ?.takeIf { res -> res.status == 1 }?.let { res -> saveHomeData(this, res) }
        }) { repo.getHomeMarketData() }
        homeRefresh = false
    }

    private val _starlineGameLiveData = state()
    val starlineGameLiveData: LiveData<DataState<JsonObject>?>
        get() = _starlineGameLiveData
    fun getStarlineMarket() {
        // Uses the same one-shot flag pattern as home; the starline body is passed on unparsed.
        call(_starlineGameLiveData, postLoading = !starLineRefresh) { repo.getStarlineData() }
        starLineRefresh = false
    }

    private val _jackpotGameLiveData = state()
    val jackpotGameLiveData: LiveData<DataState<JsonObject>?>
        get() = _jackpotGameLiveData
    fun getJackpotMarket() {
        call(_jackpotGameLiveData, postLoading = !jackpotRefresh) { repo.getJackpotData() }
        jackpotRefresh = false
    }

    //Notification settings; the tag ("key-value") comes back as the success message
    private val _updateAppNotificationLiveData = state()
    val updateAppNotificationLiveData: LiveData<DataState<JsonObject>?>
        get() = _updateAppNotificationLiveData
    /**
     * Toggles sent back to back share this stream with no counter, so each answer is applied in
     * the order it arrives.
     */
    fun updateAppNotification(obj: JsonObject, notificationKey: String) =
        call(_updateAppNotificationLiveData, tag = notificationKey) { repo.updateAppNotification(obj) }

    private val _settingProviderLiveData = state()
    val settingProviderLiveData: LiveData<DataState<JsonObject>?>
        get() = _settingProviderLiveData
    fun getAllProviderSettings(userReq: UserReq) =
        call(_settingProviderLiveData) { repo.getAllProviderFromNotification(userReq) }

    // After a confirmed market switch the held provider list is fetched again.
    fun updatedProviderData() = getAllProviderSettings(UserReq(appPreference.getString("userLoginId")))

    private val _updateProviderNotificationLiveData = state()
    val updateProviderNotificationLiveData: LiveData<DataState<JsonObject>?>
        get() = _updateProviderNotificationLiveData
    fun updateProviderNotification(updateProviderNotiReq: UpdateProviderNotiReq) =
        call(_updateProviderNotificationLiveData) { repo.updateProviderNotification(updateProviderNotiReq) }

    private val _notificationStatusLiveData = state()
    val notificationStatusLiveData: LiveData<DataState<JsonObject>?>
        get() = _notificationStatusLiveData
    fun getNotificationStatus(userReq: UserReq) =
        call(_notificationStatusLiveData) { repo.getNotificationStatus(userReq) }

    private val _appNotificationLiveData = state()
    val appNotificationLiveData: LiveData<DataState<JsonObject>?>
        get() = _appNotificationLiveData
    fun getAppNotification() = call(_appNotificationLiveData) { repo.getAllNotification() }

    //Content screens
    private val _noticeBoardLiveData = state()
    val noticeBoardLiveData: LiveData<DataState<JsonObject>?>
        get() = _noticeBoardLiveData
    fun getNoticeBoardData() = call(_noticeBoardLiveData) { repo.getNoticeBoard() }

    private val _howToPlayLiveData = state()
    val howToPlayLiveData: LiveData<DataState<JsonObject>?>
        get() = _howToPlayLiveData
    fun getHowToPlay() = call(_howToPlayLiveData) { repo.howToPlay() }

    private val _gameRatesLiveData = state()
    val gameRatesLiveData: LiveData<DataState<JsonObject>?>
        get() = _gameRatesLiveData
    fun getGameRates() = call(_gameRatesLiveData) { repo.getGameRates() }

    private val _changeMPINLiveData = state()
    val changeMPINLiveData: LiveData<DataState<JsonObject>?>
        get() = _changeMPINLiveData
    fun resetUserMPIN(changeMPINReq: ChangeMPINReq) = call(_changeMPINLiveData) { repo.resetMPIN(changeMPINReq) }

    private val _userIdeaLiveData = state()
    val userIdeaLiveData: LiveData<DataState<JsonObject>?>
        get() = _userIdeaLiveData
    fun submitUserIdea(userIdeaReq: UserIdeaReq) = call(_userIdeaLiveData) { repo.submitUserIdea(userIdeaReq) }
    // Clearing to null stops a replayed result from being handled again (main thread).
    fun consumeUserIdeaState() { _userIdeaLiveData.value = null }

    //Passbook, bids and results
    private val _passbookLiveData = state()
    val passbookLiveData: LiveData<DataState<JsonObject>?>
        get() = _passbookLiveData
    /**
     * page and limit go straight to the repository; each page replaces the stream's value, so the
     * observer must append pages itself.
     */
    fun getPassbookData(page: Int, limit: Int) = call(_passbookLiveData) { repo.getPassbookData(page, limit) }

    private val _bidsFilterLiveData = state()
    val bidsFilterLiveData: LiveData<DataState<JsonObject>?>
        get() = _bidsFilterLiveData
    /**
     * "starLine" and "jackpot" must match exactly, case included; any other string, including an
     * empty one, falls back to the game filter.
     */
    fun getBidsFilter(type: String) = call(_bidsFilterLiveData) {
        when (type) {
            "starLine" -> repo.getStarlineBidsFilter()
            "jackpot" -> repo.getJackpotBidsFilter()
            else -> repo.getGameBidsFilter()
        }
    }

    private val _gameBidsHistoryLiveData = state()
    val gameBidsHistoryLiveData: LiveData<DataState<JsonObject>?>
        get() = _gameBidsHistoryLiveData
    fun getGameBidsHistory(bidsHistoryReq: BidsHistoryReq) =
        call(_gameBidsHistoryLiveData) { repo.getGameBidsHistory(bidsHistoryReq) }

    private val _starJackpotBidsHistoryLiveData = state()
    val starJackpotBidsHistoryLiveData: LiveData<DataState<JsonObject>?>
        get() = _starJackpotBidsHistoryLiveData
    fun getStarJackpotBidsHistory(req: StarlineJackpotHistoryReq, type: String) =
        call(_starJackpotBidsHistoryLiveData) {
            // Only the exact string "jackpotBidsPagination" selects jackpot history; every other
            // type loads starline history.
            if (type == "jackpotBidsPagination") repo.getJackpotBidsHistory(req) else repo.getStarlineBidsHistory(req)
        }

    private val _gameResultLiveData = state()
    val gameResultLiveData: LiveData<DataState<JsonObject>?>
        get() = _gameResultLiveData
    /**
     * Bumped by each getGamesResultHistory call and by dropGamesResultHistory.
     */
    private val resultRequests = AtomicInteger()
    /**
     * The when covers every ResultHistoryType, so a new type will not compile until it gets a
     * branch here.
     */
    fun getGamesResultHistory(reqBody: JsonObject, type: ResultHistoryType) = call(_gameResultLiveData, latest = resultRequests) {
        when (type) {
            ResultHistoryType.MARKET -> repo.getGameResultHistory(reqBody)
            ResultHistoryType.STARLINE -> repo.getStarlineResultHistory(reqBody)
            ResultHistoryType.JACKPOT -> repo.getJackpotResultHistory(reqBody)
        }
    }
    // A date shown from the cache supersedes the answer still on its way too.
    fun dropGamesResultHistory() = resultRequests.incrementAndGet()

    //Funds
    private val _fundHistoryLiveData = state()
    val fundHistoryLiveData: LiveData<DataState<JsonObject>?>
        get() = _fundHistoryLiveData
    fun fundHistory(fundHistoryReq: FundHistoryReq) = call(_fundHistoryLiveData) { repo.getFundHistory(fundHistoryReq) }

    private val _depositWithdrawPopupLiveData = state()
    val depositWithdrawPopupLiveData: LiveData<DataState<JsonObject>?>
        get() = _depositWithdrawPopupLiveData
    fun getDepositConfig() = call(_depositWithdrawPopupLiveData) { repo.getDepositConfig() }

    private val _addBonusLiveData = state()
    val addBonusLiveData: LiveData<DataState<JsonObject>?>
        get() = _addBonusLiveData
    fun addBonus(reqBody: JsonObject) = call(_addBonusLiveData) { repo.addBonusIntoAccount(reqBody) }

    private val _upiListLiveData = state()
    val upiListLiveData: LiveData<DataState<JsonObject>?>
        get() = _upiListLiveData
    fun getUpiList() = call(_upiListLiveData) { repo.getAllUpiList() }
    /**
     * Sets null directly, so it must run on the main thread, like consumeUserIdeaState.
     */
    fun consumeUpiList() { _upiListLiveData.value = null }

    private val _paymentReqLiveData = state()
    val paymentReqLiveData: LiveData<DataState<JsonObject>?>
        get() = _paymentReqLiveData
    fun paymentRequest(paymentReq: PaymentReq) = call(_paymentReqLiveData) { repo.paymentRequest(paymentReq) }
    /**
     * Clears the payment result to null, the same way consumeUpiList clears the UPI list.
     */
    fun setPaymentRequestMade() { _paymentReqLiveData.value = null }

    private val _withdrawConfigLiveData = state()
    val withdrawConfigLiveData: LiveData<DataState<JsonObject>?>
        get() = _withdrawConfigLiveData
    fun getWithdrawConfig() = call(_withdrawConfigLiveData) { repo.getWithdrawConfig() }

    private val _withdrawalBankDetailsLiveData = state()
    val withdrawalBankDetailsLiveData: LiveData<DataState<JsonObject>?>
        get() = _withdrawalBankDetailsLiveData
    fun getWithdrawalBank(userReq: UserReq) =
        call(_withdrawalBankDetailsLiveData) { repo.getWithdrawalBankDetails(userReq) }

    private val _withdrawFundLiveData = state()
    val withdrawFundLiveData: LiveData<DataState<JsonObject>?>
        get() = _withdrawFundLiveData
    fun sendWithdrawRequest(withdrawReq: WithdrawReq) = call(_withdrawFundLiveData) { repo.requestWithdrawFund(withdrawReq) }

    private val _addBankLiveData = state()
    val addBankLiveData: LiveData<DataState<JsonObject>?>
        get() = _addBankLiveData
    fun submitBankDetails(addBankReq: AddBankReq) = call(_addBankLiveData) { repo.addBankDetails(addBankReq) }

    private val _activeBankLiveData = state()
    val activeBankLiveData: LiveData<DataState<JsonObject>?>
        get() = _activeBankLiveData
    fun getActiveBanks(reqBody: JsonObject) = call(_activeBankLiveData) { repo.getActiveBanks(reqBody) }

    private val _reVerificationBankLiveData = state()
    val reVerificationBankLiveData: LiveData<DataState<JsonObject>?>
        get() = _reVerificationBankLiveData
    fun reVerificationBank(reqBody: JsonObject) = call(_reVerificationBankLiveData) { repo.reVerificationBank(reqBody) }

    private val _isBankAllowedLiveData = state()
    val isBankAllowedLiveData: LiveData<DataState<JsonObject>?>
        get() = _isBankAllowedLiveData
    /**
     * Like the other fund calls, this posts loading and applies every answer in the order it
     * arrives.
     */
    fun isBankAllowed(reqBody: JsonObject) = call(_isBankAllowedLiveData) { repo.isBankAddAllowed(reqBody) }
}
