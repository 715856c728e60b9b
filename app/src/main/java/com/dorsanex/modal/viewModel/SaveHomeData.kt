/*
 * Applies a home response to a MainViewModel: it persists the wallet balance and dashboard
 * instruction, publishes the balance and pending count, and posts the notification count as a
 * success JsonObject.
 */
package com.dorsanex.modal.viewModel

import com.google.gson.JsonObject
import com.dorsanex.modal.response.HomeRes
import com.dorsanex.utils.DataState

/**
 * Three LiveDatas are updated with setValue, so this must run on the main thread.
 */
internal fun saveHomeData(viewModel: MainViewModel, res: HomeRes) {

    viewModel.appPreference.saveDouble("userWalletBalanceFloat",res.data.walletBalance)
    viewModel.appPreference.saveString("dashboard_instruction",res.data.dashboardInstruction)
    viewModel._currentWalletBalanceLivedata.value = res.data.walletBalance

    viewModel._homePendingCountLiveData.value = Pair(
        res.data.pendingMessageCount,
        System.currentTimeMillis()
    )

    val resJson = JsonObject().apply {
        addProperty("status", 1)
        addProperty("data", res.data.notificationCount)
    }

    viewModel._notificationCounterLiveData.postValue(DataState.success(resJson))
}
