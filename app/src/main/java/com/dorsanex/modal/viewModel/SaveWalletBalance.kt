/*
 * Persists the wallet balance, then publishes the value read back from preferences; must run on
 * the main thread.
 */
package com.dorsanex.modal.viewModel

import com.dorsanex.modal.response.UserWalletRes

internal fun saveWalletBalance(viewModel: MainViewModel, res : UserWalletRes) {
    viewModel.appPreference.saveDouble("userWalletBalanceFloat",res.data.walletBalance)
    viewModel._currentWalletBalanceLivedata.value =viewModel.appPreference.getDouble("userWalletBalanceFloat")
}
