/*
 * Checks a bank IFSC code through the repository and reports progress, result or failure as
 * DataState values on a LiveData the UI observes. Each call posts loading, then runs the request
 * on the IO dispatcher inside viewModelScope, and finishes by posting either a success or an error
 * with a message and image.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.modal.repo.MamaBankAuthRepo
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.DataState
import com.dorsanex.utils.MamaNetworkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BankAuthViewModel @Inject constructor(
    private val mamaBankAuthRepo: MamaBankAuthRepo,
    private val networkHelper: MamaNetworkHelper
) : ViewModel() {

    private val _checkIFSCLiveData: MutableLiveData<DataState<JsonObject>> = MutableLiveData()
    val checkIFSCLiveData: LiveData<DataState<JsonObject>>
        get() = _checkIFSCLiveData

    internal fun checkIFSC(ifsc: String) {
        // Loading is posted before the coroutine starts, so observers see it at once; later posts
        // come from an IO thread, which is why postValue is used throughout.
        _checkIFSCLiveData.postValue(DataState.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            // Without a connection the repository is never called, and the wifi image marks a
            // connectivity error for the UI.
            if (!networkHelper.isNetworkConnected()) {
                _checkIFSCLiveData.postValue(
                    DataState.error(
                        null,
                        "Please Check Internet",
                        R.drawable.wifi
                    )
                )
                return@launch
            }

            try {
                val result = mamaBankAuthRepo.checkIFSC(ifsc)
                _checkIFSCLiveData.postValue(DataState.success(result))
            } catch (e: Exception) {
                // HTTP failures are mapped by Alerts into code, message and image; any other
                // exception, such as an IO or parse error, gets a generic message with no code.
                if (e is retrofit2.HttpException) {
                    val errorUi = Alerts.mapAPIError(e)
                    _checkIFSCLiveData.postValue(
                        DataState.error(
                            errorUi.errorCode,
                            errorUi.errorMsg,
                            errorUi.errorImg
                        )
                    )
                } else {
                    _checkIFSCLiveData.postValue(
                        DataState.error(
                            null,
                            "Unexpected error occurred. Please try again",
                            R.drawable.errorimage
                        )
                    )
                }
            }
        }
    }

}
