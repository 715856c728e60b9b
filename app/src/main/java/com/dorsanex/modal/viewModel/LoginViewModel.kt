/*
 * Holds the login, registration and MPIN screens' server calls and turns each one into observable
 * state. Each operation has a private MutableLiveData of DataState and a public read-only view of
 * it. A caller starts the operation, and the method posts loading, checks connectivity, calls the
 * matching MamaAppRepo method on the IO dispatcher, then posts success or an error. The LiveData
 * slots share no state with one another, so flows such as mobile check, OTP, profile and MPIN are
 * ordered only by whichever screen observes and triggers them. deviceStatus is the one call that
 * returns its result straight to the caller.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.modal.repo.MamaAppRepo
import com.dorsanex.modal.request.CityReq
import com.dorsanex.modal.request.CreateProfileReq
import com.dorsanex.modal.request.MPINReq
import com.dorsanex.modal.request.OTPVerifyReq
import com.dorsanex.modal.request.PhoneNumberReq
import com.dorsanex.modal.request.SetMPINReq
import com.dorsanex.modal.request.StateReq
import com.dorsanex.modal.request.UpdateFirebaseTokenReq
import com.dorsanex.modal.request.UserReq
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.DataState
import com.dorsanex.utils.MamaNetworkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Hilt builds this ViewModel with the repository and network helper injected, and the ViewModel
 * outlives configuration changes, so each LiveData keeps its last DataState and re-delivers it to
 * a newly attached observer.
 */
@HiltViewModel
class LoginViewModel
@Inject constructor(
    private val repo: MamaAppRepo,
    private val network: MamaNetworkHelper
) : ViewModel() {

    // Suspends on the repository call and hands back the raw JsonObject with no loading state,
    // network check or error mapping, so any exception reaches the calling coroutine, which must
    // catch it itself; this method does not switch dispatcher.
    suspend fun deviceStatus(): JsonObject {
        return repo.deviceStatus()
    }

    //Handling Update Firebase Token API
    private val _updateFirebaseTokenLiveData = MutableLiveData<DataState<JsonObject?>>()
    // Observers get only this read-only view, so states are written solely through the private
    // backing field; the same pair layout repeats for every operation below.
    val updateFirebaseTokenLiveData: LiveData<DataState<JsonObject?>>
        get() = _updateFirebaseTokenLiveData
    // Any thread may call this, and each call starts its own coroutine, so two overlapping calls
    // race and whichever posts last is the state observers keep.
    internal fun updateFirebaseToken(updateFirebaseTokenReq: UpdateFirebaseTokenReq) {
        // Loading is posted before the coroutine launches so the UI can show progress at once;
        // postValue hands values to the main thread, and if the result is posted before that
        // hand-off runs, observers see only the result.
        _updateFirebaseTokenLiveData.postValue(DataState.loading(null))

        // Dispatchers.IO keeps the blocking network work and the connectivity check off the main
        // thread, which is why every update here uses postValue rather than setting value.
        viewModelScope.launch(Dispatchers.IO) {
            // The offline check runs before any request, so no repository call is made without a
            // connection and the error carries a null code with the wifi image.
            if(!network.isNetworkConnected()) {
                _updateFirebaseTokenLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.updateFirebaseToken(updateFirebaseTokenReq)
                // Success wraps whatever the repository returned, including a null body, because
                // the LiveData type allows a nullable JsonObject.
                _updateFirebaseTokenLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                // Only HTTP status failures carry a server response, so only they go through
                // Alerts.mapAPIError, which supplies the code, message and image that are posted.
                // For example, a 401 reply raises HttpException and its mapped values reach the
                // observer.
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _updateFirebaseTokenLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    // Any other exception, such as an IOException from a dropped socket or a
                    // parsing failure, falls here and is posted with a null code and a fixed
                    // message, so observers can't tell these causes apart.
                    _updateFirebaseTokenLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling Verify Mobile API
    private val _verifyMobileLiveData = MutableLiveData<DataState<JsonObject?>>()
    val verifyMobileLiveData: LiveData<DataState<JsonObject?>>
        get() = _verifyMobileLiveData
    // Same loading, offline, success and error sequence as above, with the PhoneNumberReq passed
    // unchanged to the repository's verifyMobile call.
    internal fun verifyMobile(phoneNumberReq: PhoneNumberReq) {
        _verifyMobileLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _verifyMobileLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.verifyMobile(phoneNumberReq)
                _verifyMobileLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _verifyMobileLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _verifyMobileLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling Verify OTP API Hit
    private val _verifyOTPLiveData = MutableLiveData<DataState<JsonObject?>>()
    val verifyOTPLiveData: LiveData<DataState<JsonObject?>>
        get() = _verifyOTPLiveData
    // The request is passed as it is, and the result is published on verifyOTPLiveData.
    internal fun verifyOTP(otpVerifyReq: OTPVerifyReq) {
        _verifyOTPLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _verifyOTPLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                // The OTP request goes to the repository's deviceChange method, so changes to that
                // endpoint affect this LiveData.
                val reportsData = repo.deviceChange(otpVerifyReq)
                _verifyOTPLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _verifyOTPLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _verifyOTPLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling State API
    private val _stateLiveData = MutableLiveData<DataState<JsonObject?>>()
    val stateLiveData: LiveData<DataState<JsonObject?>>
        get() = _stateLiveData
    // Fetches state data for the StateReq; an observer usually gets loading and then exactly one
    // of success, offline error, mapped HTTP error or generic error.
    internal fun getState(stateReq: StateReq) {
        _stateLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _stateLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.getStates(stateReq)
                _stateLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _stateLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _stateLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling City API
    private val _cityLiveData = MutableLiveData<DataState<JsonObject?>>()
    val cityLiveData: LiveData<DataState<JsonObject?>>
        get() = _cityLiveData
    // Mirrors getState but targets cityLiveData, so the two lists load on their own and a failed
    // city fetch leaves an already posted state result in place.
    internal fun getCity(cityReq: CityReq) {
        _cityLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _cityLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.getCities(cityReq)
                _cityLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _cityLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _cityLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling Register User API
    private val _registerUserLiveData = MutableLiveData<DataState<JsonObject?>>()
    val registerUserLiveData: LiveData<DataState<JsonObject?>>
        get() = _registerUserLiveData
    // Sends the CreateProfileReq to registerUser; a retry after an error simply posts loading
    // again and replaces the earlier error.
    internal fun registerUser(createProfileReq: CreateProfileReq) {
        _registerUserLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _registerUserLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.registerUser(createProfileReq)
                _registerUserLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _registerUserLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _registerUserLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling Set MPIN API
    private val _setMPINLiveData = MutableLiveData<DataState<JsonObject?>>()
    val setMPINLiveData: LiveData<DataState<JsonObject?>>
        get() = _setMPINLiveData
    // Sends the SetMPINReq to the repository and reports through setMPINLiveData; it does not look
    // at any other LiveData, so the caller decides when this step is reached.
    internal fun setMPIN(setMPINReq: SetMPINReq) {
        _setMPINLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _setMPINLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.setMPIN(setMPINReq)
                _setMPINLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _setMPINLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _setMPINLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Handling MPIN Login API
    private val _mpinLoginLiveData = MutableLiveData<DataState<JsonObject?>>()
    val mpinLoginLiveData: LiveData<DataState<JsonObject?>>
        get() = _mpinLoginLiveData
    // MPIN login uses its own LiveData, separate from the OTP flow, so a stale OTP result cannot
    // be mistaken for a login result.
    internal fun loginWithMPIN(mpinReq: MPINReq) {
        _mpinLoginLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _mpinLoginLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.loginWithMPIN(mpinReq)
                _mpinLoginLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _mpinLoginLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _mpinLoginLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    //Reset Logout State
    fun resetLogoutState() {
        // Setting value directly must happen on the main thread, and it clears the last logout
        // state at once so a re-attached observer does not replay an old success or error; a
        // postValue still pending from logoutUser can overwrite this null afterwards.
        _logoutLiveData.value = null
    }

    //Handling Logout API
    private val _logoutLiveData = MutableLiveData<DataState<JsonObject?>>()
    val logoutLiveData: LiveData<DataState<JsonObject?>>
        get() = _logoutLiveData
    // Takes no request body because userLogout is called with no arguments; observers should
    // expect a null state after resetLogoutState as well as the DataState values.
    internal fun logoutUser() {
        _logoutLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if(!network.isNetworkConnected()) {
                _logoutLiveData.postValue(DataState.error(null,"Please Check Internet",R.drawable.wifi))
                return@launch
            }
            try {
                // The reply from the logout call is wrapped in success as it is, so observers read
                // the body itself to find out how the server answered.
                val reportsData = repo.userLogout()
                _logoutLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if ( e is HttpException ) {
                    val errorObj = Alerts.mapAPIError(e)
                    _logoutLiveData.postValue(DataState.error(errorObj.errorCode,errorObj.errorMsg,errorObj.errorImg))
                } else{
                    _logoutLiveData.postValue(DataState.error(null,"Unexpected error occurred. Please try again",R.drawable.errorimage))

                }
            }
        }
    }

    // Forgot MPIN - Send OTP
    private val _forgotMPINTimeSendOTPLiveData = MutableLiveData<DataState<JsonObject?>>()
    val forgotMPINTimeSendOTPLiveData: LiveData<DataState<JsonObject?>>
        get() = _forgotMPINTimeSendOTPLiveData
    // First step of MPIN recovery; it wraps the repository's forgotMPINTimeSendOTPRequest call
    // with the same connectivity check and error mapping as the other operations.
    internal fun forgotMPINTimeSendOTP(userReq: UserReq) {
        _forgotMPINTimeSendOTPLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if (!network.isNetworkConnected()) {
                _forgotMPINTimeSendOTPLiveData.postValue(DataState.error(null, "Please Check Internet", R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.forgotMPINTimeSendOTPRequest(userReq)
                _forgotMPINTimeSendOTPLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if (e is HttpException) {
                    val errorObj = Alerts.mapAPIError(e)
                    _forgotMPINTimeSendOTPLiveData.postValue(DataState.error(errorObj.errorCode, errorObj.errorMsg, errorObj.errorImg))
                } else {
                    _forgotMPINTimeSendOTPLiveData.postValue(DataState.error(null, "Unexpected error occurred. Please try again", R.drawable.errorimage))
                }
            }
        }
    }

    // Forgot MPIN - Recovery Verify OTP
    private val _recoveryVerifyOTPLiveData = MutableLiveData<DataState<JsonObject?>>()
    val recoveryVerifyOTPLiveData: LiveData<DataState<JsonObject?>>
        get() = _recoveryVerifyOTPLiveData
    // Takes a Gson JsonObject instead of a typed request, so the caller builds the body fields and
    // nothing here checks them before the repository sends it.
    internal fun recoveryVerifyOTP(reqBody: JsonObject) {
        _recoveryVerifyOTPLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if (!network.isNetworkConnected()) {
                _recoveryVerifyOTPLiveData.postValue(DataState.error(null, "Please Check Internet", R.drawable.wifi))
                return@launch
            }
            try {
                // The parsed reply is posted unchanged, and any value that later steps need has to
                // be read from it by the observer.
                val reportsData = repo.recoveryVerifyOTP(reqBody)
                _recoveryVerifyOTPLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                if (e is HttpException) {
                    val errorObj = Alerts.mapAPIError(e)
                    _recoveryVerifyOTPLiveData.postValue(DataState.error(errorObj.errorCode, errorObj.errorMsg, errorObj.errorImg))
                } else {
                    _recoveryVerifyOTPLiveData.postValue(DataState.error(null, "Unexpected error occurred. Please try again", R.drawable.errorimage))
                }
            }
        }
    }

    // Forgot MPIN - Recovery MPIN Reset
    private val _recoveryMPINResetLiveData = MutableLiveData<DataState<JsonObject?>>()
    val recoveryMPINResetLiveData: LiveData<DataState<JsonObject?>>
        get() = _recoveryMPINResetLiveData
    // Last recovery step, also taking a caller-built JsonObject; its result goes only to
    // recoveryMPINResetLiveData and leaves the other recovery states as they were.
    internal fun recoveryMPINReset(reqBody: JsonObject) {
        _recoveryMPINResetLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            if (!network.isNetworkConnected()) {
                _recoveryMPINResetLiveData.postValue(DataState.error(null, "Please Check Internet", R.drawable.wifi))
                return@launch
            }
            try {
                val reportsData = repo.recoveryMPINReset(reqBody)
                _recoveryMPINResetLiveData.postValue(DataState.success(reportsData))

            } catch (e: Exception) {
                // HTTP failures use the server-mapped code, message and image, while other
                // failures get the generic message, matching every operation above.
                if (e is HttpException) {
                    val errorObj = Alerts.mapAPIError(e)
                    _recoveryMPINResetLiveData.postValue(DataState.error(errorObj.errorCode, errorObj.errorMsg, errorObj.errorImg))
                } else {
                    _recoveryMPINResetLiveData.postValue(DataState.error(null, "Unexpected error occurred. Please try again", R.drawable.errorimage))
                }
            }
        }
    }

}
