/*
 * Submits bids for three kinds of market (main, star line and jackpot) through the repository and
 * reports each outcome on its own LiveData as a DataState. Each submit method follows the same
 * path: it returns early if the last state is LOADING, posts LOADING, then runs on the IO
 * dispatcher. There it checks the network, calls the repository and posts success or an error.
 * Errors carry a message and an image resource; only HTTP errors carry an error code, which comes
 * from Alerts.mapAPIError. The three flows share only the repository and network helper, so a bid
 * of one kind never changes another kind's LiveData.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.modal.local.APIErrorData
import com.dorsanex.modal.repo.MamaGameRepo
import com.dorsanex.modal.request.BidSubmitReq
import com.dorsanex.modal.request.MainBidSubmitReq
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.DataState
import com.dorsanex.utils.MamaNetworkHelper
import com.dorsanex.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class SubmitBidViewModel @Inject constructor(
    private val repo: MamaGameRepo,
    private val network: MamaNetworkHelper
) : ViewModel() {

    /**
     * Backing store for the main market result; after each accepted call observers see LOADING
     * followed by exactly one success or error value.
     */
    private val  _submitMainMarketBidLiveData = MutableLiveData<DataState<JsonObject>>()
    val submitMainMarketBidLiveData: LiveData<DataState<JsonObject>>
        get() = _submitMainMarketBidLiveData

    /**
     * Handle to the latest main market coroutine; it is replaced on each accepted call and read by
     * the guard in submitMainMarketBid.
     */
    private var submitMainMarketBidJob: Job? = null

    /**
     * Sends a main market bid; the result arrives asynchronously on submitMainMarketBidLiveData
     * rather than as a return value.
     */
    internal fun submitMainMarketBid(mainBidSubmitReq: MainBidSubmitReq){
        val currentState = _submitMainMarketBidLiveData.value
        // Skips a repeat submit while the last state is still LOADING or the previous request is
        // still running. The value seen here only reflects a postValue once the main thread has
        // applied it, so the running job is checked as well.
        if (currentState?.status == Status.LOADING || submitMainMarketBidJob?.isActive == true) return
        // LOADING is posted before the coroutine starts, so the UI can show progress even when the
        // network check fails at once.
        _submitMainMarketBidLiveData.postValue(DataState.loading(null))
        submitMainMarketBidJob = viewModelScope.launch(Dispatchers.IO) {
            // With no connection the repository is never called, and the error has a null code,
            // the message "Please Check Internet" and the wifi image.
            if (!network.isNetworkConnected()) {
                _submitMainMarketBidLiveData.postValue(
                    DataState.error(
                        errorCode = null,
                        message = "Please Check Internet",
                        errorImg = R.drawable.wifi
                    )
                )
                return@launch
            }
            try {
              // Runs on Dispatchers.IO; the JsonObject returned by the repository is posted
              // unchanged as the success value.
              val response =  repo.submitMainMarketBid(mainBidSubmitReq)
                _submitMainMarketBidLiveData.postValue(DataState.success(response))
            } catch (exception: Exception) {
                if (exception is HttpException) {
                    // The error code goes in the errorCode slot of DataState.error.
                    val error : APIErrorData = Alerts.mapAPIError(exception)
                    _submitMainMarketBidLiveData.postValue(
                        DataState.error(
                            error.errorCode,
                            error.errorMsg,
                            error.errorImg
                        )
                    )
                } else {
                    // Any non-HTTP exception, such as an I/O or parsing failure, gets the same
                    // generic message and image with a null code.
                    _submitMainMarketBidLiveData.postValue(
                        DataState.error(
                            errorCode = null,
                            message = "Unexpected error occurred. Please try again",
                            errorImg = R.drawable.errorimage
                        )
                    )
                }
            }
        }
    }

    /**
     * Backing store for star line bid results, separate from the main market and jackpot results.
     */
    private val  _submitStarLineBidLiveData = MutableLiveData<DataState<JsonObject>>()
    val submitStarLineBidLiveData: LiveData<DataState<JsonObject>>
        get() = _submitStarLineBidLiveData

    /**
     * Same flow as submitMainMarketBid but for a BidSubmitReq sent to repo.submitStarLineBid; the
     * repeat guard checks only the current LiveData status.
     */
    internal fun submitStarLineBid(bidSubmitReq: BidSubmitReq){
        val currentState = _submitStarLineBidLiveData.value
        if (currentState?.status == Status.LOADING) return
        _submitStarLineBidLiveData.postValue(DataState.loading(null))
        // The launched job is not stored in a field, so after launch nothing in this class refers
        // to it.
        viewModelScope.launch(Dispatchers.IO) {
            if (!network.isNetworkConnected()) {
                _submitStarLineBidLiveData.postValue(
                    DataState.error(
                        errorCode = null,
                        message = "Please Check Internet",
                        errorImg = R.drawable.wifi
                    )
                )
                return@launch
            }
            try {
                val response =  repo.submitStarLineBid(bidSubmitReq)
                _submitStarLineBidLiveData.postValue(DataState.success(response))
            } catch (exception: Exception) {
                // HTTP failures are turned into code, message and image by Alerts.mapAPIError, the
                // same as for main market bids.
                if (exception is HttpException) {
                    val error : APIErrorData = Alerts.mapAPIError(exception)
                    _submitStarLineBidLiveData.postValue(
                        DataState.error(
                            error.errorCode,
                            error.errorMsg,
                            error.errorImg
                        )
                    )
                } else {
                    _submitStarLineBidLiveData.postValue(
                        DataState.error(
                            errorCode = null,
                            message = "Unexpected error occurred. Please try again",
                            errorImg = R.drawable.errorimage
                        )
                    )
                }
            }
        }
    }

    /**
     * Backing store for jackpot bid results, observed through submitJackpotBidLiveData.
     */
    private val  _submitJackpotBidLiveData = MutableLiveData<DataState<JsonObject>>()
    val submitJackpotBidLiveData: LiveData<DataState<JsonObject>>
        get() = _submitJackpotBidLiveData

    /**
     * Jackpot version of the star line flow; it takes the same BidSubmitReq type but calls
     * repo.submitJackpotBid and posts to its own LiveData.
     */
    internal fun submitJackpotBid(bidSubmitReq: BidSubmitReq){
        val currentState = _submitJackpotBidLiveData.value
        if (currentState?.status == Status.LOADING) return
        _submitJackpotBidLiveData.postValue(DataState.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            // The offline check comes before the try block, so the offline error is posted
            // directly and never passes through the exception handling below.
            if (!network.isNetworkConnected()) {
                _submitJackpotBidLiveData.postValue(
                    DataState.error(
                        errorCode = null,
                        message = "Please Check Internet",
                        errorImg = R.drawable.wifi
                    )
                )
                return@launch
            }
            try {
                val response =  repo.submitJackpotBid(bidSubmitReq)
                _submitJackpotBidLiveData.postValue(DataState.success(response))
            } catch (exception: Exception) {
                if (exception is HttpException) {
                    val error : APIErrorData = Alerts.mapAPIError(exception)
                    _submitJackpotBidLiveData.postValue(
                        DataState.error(
                            error.errorCode,
                            error.errorMsg,
                            error.errorImg
                        )
                    )
                } else {
                    // Non-HTTP failures report errorimage with a null code, unlike the offline
                    // case, which uses the wifi image.
                    _submitJackpotBidLiveData.postValue(
                        DataState.error(
                            errorCode = null,
                            message = "Unexpected error occurred. Please try again",
                            errorImg = R.drawable.errorimage
                        )
                    )
                }
            }
        }
    }



}
