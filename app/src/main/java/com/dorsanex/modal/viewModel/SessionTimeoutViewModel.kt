/*
 * Holds a session-timeout flag that starts as false and turns true through setSessionTimeout;
 * nothing here sets it back to false.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SessionTimeoutViewModel : ViewModel() {

    private val _sessionTimeoutLiveData = MutableLiveData<Boolean>()

    val sessionTimeoutLiveData: LiveData<Boolean>
        get() = _sessionTimeoutLiveData

    init {
        _sessionTimeoutLiveData.value = false
    }

    fun setSessionTimeout() {
        _sessionTimeoutLiveData.value = true
    }

}
