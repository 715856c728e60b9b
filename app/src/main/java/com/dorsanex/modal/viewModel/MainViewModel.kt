package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsanex.modal.repo.MamaAppRepo
import com.dorsanex.modal.response.UserWalletRes
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.MamaNetworkHelper
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The dashboard's view model: markets, wallet, funds, histories and settings of the signed-in user. */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repo: MamaAppRepo,
    private val network: MamaNetworkHelper,
    internal val appPreference: AppPreference,
) : ViewModel() {

    internal val _currentWalletBalanceLivedata = MutableLiveData<Double>()
    val currentWalletBalanceLiveData: LiveData<Double> get() = _currentWalletBalanceLivedata

    /** Fetches the wallet balance; saveWalletBalance stores it and updates currentWalletBalanceLiveData. */
    fun getWalletBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            if (!network.isNetworkConnected()) return@launch
            try {
                val res: UserWalletRes = Gson().fromJson(repo.userWalletBalance(), UserWalletResTypeToken().type)
                withContext(Dispatchers.Main) { saveWalletBalance(this@MainViewModel, res) }
            } catch (_: Exception) {
            }
        }
    }
}
