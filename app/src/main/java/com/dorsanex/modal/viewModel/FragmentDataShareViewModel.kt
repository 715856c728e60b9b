/*
 * Holds a BidsHistoryDataShare in LiveData so screens sharing this ViewModel can pass it along;
 * set publishes a value and clear resets it to null. Both use setValue, so they must be called on
 * the main thread.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorsanex.modal.local.BidsHistoryDataShare
import com.dorsanex.utils.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FragmentDataShareViewModel @Inject constructor(
    private val appPreference: AppPreference
): ViewModel()  {

    private val _bidsHistoryDataLiveData: MutableLiveData<BidsHistoryDataShare?> = MutableLiveData()

    val bidsHistoryDataLiveData: LiveData<BidsHistoryDataShare?>
        get() = _bidsHistoryDataLiveData


    fun setBidsHistoryData(bidsHistoryDataShare: BidsHistoryDataShare){
        _bidsHistoryDataLiveData.value = bidsHistoryDataShare
    }

    fun clearBidsHistoryData(){
        _bidsHistoryDataLiveData.value = null
    }

}
