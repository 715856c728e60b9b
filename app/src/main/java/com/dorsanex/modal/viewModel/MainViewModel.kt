package com.dorsanex.modal.viewModel

import androidx.lifecycle.ViewModel
import com.dorsanex.modal.repo.MamaAppRepo
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.MamaNetworkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The dashboard's view model: markets, wallet, funds, histories and settings of the signed-in user. */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repo: MamaAppRepo,
    private val network: MamaNetworkHelper,
    private val appPreference: AppPreference,
) : ViewModel()
