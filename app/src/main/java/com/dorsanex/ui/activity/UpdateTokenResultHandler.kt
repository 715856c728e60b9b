package com.dorsanex.ui.activity

import com.google.gson.JsonObject
import com.dorsanex.utils.DataState

/** Runs against the token-update ViewModel state each time a new result is posted.
 *  Guards against destroyed UI before delegating to the activity's typed dispatcher. */
private class UpdateTokenResultHandler(private val activity: SplashActivity) : (DataState<JsonObject?>?) -> Unit {
    override fun invoke(res: DataState<JsonObject?>?) {
        // A result can arrive after the activity starts closing, and its views must not be touched
        // then.
        if (activity.isFinishing || activity.isDestroyed) return
        // A null result is ignored.
        res?.let { activity.handleUpdateTokenRes(it) }
    }
}
