/*
 * Lets screens share the chosen main, starline and jackpot provider through one view model, with
 * one LiveData stream per provider kind. Each setter replaces only its own stream's value, and
 * observers of that stream are notified; the three streams never affect each other.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorsanex.modal.local.JackpotProviderData
import com.dorsanex.modal.local.MainProviderData
import com.dorsanex.modal.local.StarlineProviderData
import com.dorsanex.utils.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Each LiveData keeps the last selection, so an observer that subscribes later still receives it.
 */
@HiltViewModel
class SharedViewModel @Inject constructor(private val appPreference: AppPreference) : ViewModel() {

    /**
     * Starts empty, so observers receive nothing until setMainProviderData is first called.
     */
    private val _mainProviderLiveData = MutableLiveData<MainProviderData>()
    /**
     * Exposed as read-only LiveData, so the setters are the only way to change the selection.
     */
    val mainProviderLiveData: LiveData<MainProviderData> get() = _mainProviderLiveData

    /**
     * These setters assign value directly, so they must be called on the main thread.
     */
    fun setMainProviderData(mainProviderData: MainProviderData) {
        _mainProviderLiveData.value = mainProviderData
    }

    private val _starlineProviderLiveData = MutableLiveData<StarlineProviderData>()
    val starlineProviderLiveData: LiveData<StarlineProviderData> get() = _starlineProviderLiveData

    fun setStarlineProviderData(providerData: StarlineProviderData) {
        // Setting the same object again still notifies observers, since LiveData does not compare
        // values.
        _starlineProviderLiveData.value = providerData
    }

    private val _jackpotProviderLiveData = MutableLiveData<JackpotProviderData>()
    val jackpotProviderLiveData: LiveData<JackpotProviderData> get() = _jackpotProviderLiveData

    fun setJackpotProviderData(providerData: JackpotProviderData) {
        _jackpotProviderLiveData.value = providerData
    }
}
