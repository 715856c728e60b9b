/*
 * Fetches the app's base URL from the repository once per ViewModel and exposes it as DataState on
 * a LiveData. A call posts loading, then on the IO dispatcher checks the network, calls the
 * repository, and turns the outcome into success or an error carrying a message and image.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.modal.repo.MamaBaseRepo
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.DataState
import com.dorsanex.utils.MamaNetworkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BaseViewModel @Inject constructor(
    private val baseRepo: MamaBaseRepo,
    private val networkHelper: MamaNetworkHelper
) : ViewModel() {
    private val _baseUrlLiveData: MutableLiveData<DataState<JsonObject>> = MutableLiveData()
    val baseUrlLiveData: LiveData<DataState<JsonObject>> get() = _baseUrlLiveData

    /*
 * getBaseUrlForApp
 * loads the base url for the app once; later calls are ignored
 * once a value has been posted
 * @Param from String
 * */
    internal fun getBaseUrlForApp(from: String) {
        // Loading, success and error all leave a non-null value, so once any of them has been
        // delivered, including an error, this guard returns without fetching again.
        if (_baseUrlLiveData.value != null) return

        _baseUrlLiveData.postValue(DataState.loading(null))
        viewModelScope.launch(Dispatchers.IO) {

            if (!networkHelper.isNetworkConnected()) {
                _baseUrlLiveData.postValue(DataState.error(null, "Please Check Internet", R.drawable.wifi))
                return@launch
            }

            try {
                val result = baseRepo.getBaseUrl(from)

                // A null result is not passed on as success: it becomes an error with no code, so
                // observers never get a success holding null data.
                if (result != null) {
                    _baseUrlLiveData.postValue(DataState.success(result))
                } else {
                    _baseUrlLiveData.postValue(
                        DataState.error(
                            null,
                            "Empty response received from server",
                            R.drawable.errorimage
                        )
                    )
                }
            } catch (e: Exception) {
                // HTTP errors are mapped through Alerts to code, message and image; any other
                // exception falls back to the generic message with the error image.
                if (e is retrofit2.HttpException) {
                    val errorUi = Alerts.mapAPIError(e)
                    _baseUrlLiveData.postValue(
                        DataState.error(
                            errorUi.errorCode,
                            errorUi.errorMsg,
                            errorUi.errorImg
                        )
                    )
                } else {
                    _baseUrlLiveData.postValue(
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
