/*
 * Serves as a base for screens that makes restoring state and dispatching events fail softly,
 * makes the system bars transparent, applies a saved language before the context attaches, and
 * turns a session timeout into a logout. onCreate registers two observers. A timeout from
 * sessionVm calls loginVm.logoutUser, and its result comes back through logoutLiveData into
 * handleLogoutRes, which shows or hides the loader and then opens the MPIN login screen or shows
 * an error. onResume starts the session timer from the stored login time and onPause stops it, so
 * timing runs only while the screen is in the foreground.
 */
package com.dorsanex.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.modal.viewModel.MamaChatViewModel
import com.dorsanex.modal.viewModel.SessionTimeoutViewModel
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Common
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.SessionManager
import com.dorsanex.utils.Status
import java.util.ArrayList
import javax.inject.Inject

open class BaseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate and read in onResume, so onCreate must run before onResume.
     */
    private lateinit var sessionVm: SessionTimeoutViewModel
    val loginVm: LoginViewModel by viewModels()
    val mainVm: MainViewModel by viewModels()
    val chatVm: MamaChatViewModel by viewModels()

    @Inject
    lateinit var appPreference: AppPreference // SharedPref functionality

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Reading isEmpty forces the extras to unparcel with the app class loader; if that
            // throws, the extras are replaced with null so later reads cannot fail the same way.
            if (intent?.extras != null) {
                intent.setExtrasClassLoader(applicationContext.classLoader)
                intent.extras?.isEmpty
            }
        } catch (e: Throwable) {
            intent?.replaceExtras(null as Bundle?)
        }
        // Any failure while unparcelling or checking the saved state gives null, so super.onCreate
        // starts fresh instead of restoring.
        val safeSavedInstanceState = try {
            savedInstanceState?.also {
                it.classLoader = applicationContext.classLoader
                it.isEmpty
            }
            restorableOrNull(savedInstanceState)
        } catch (e: Throwable) {
            null
        }
        super.onCreate(safeSavedInstanceState)
        // On API 26 and above, autofill is switched off for the whole window tree.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill = android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        sessionVm = ViewModelProvider(this)[SessionTimeoutViewModel::class.java]
        loginVm.logoutLiveData.observe(this) { response: DataState<JsonObject?>? ->
            response?.let { handleLogoutRes(it) }
        }

        sessionVm.sessionTimeoutLiveData.observe(this) { isSessionTimeout: Boolean ->
            if (isSessionTimeout) {
                loginVm.logoutUser()
            }
        }
    }

    private fun restorableOrNull(candidate: Bundle?): Bundle? {
        if (candidate == null) return null
        return if (canRead(javaClass.classLoader, candidate)) candidate else null
    }

    /**
     * Recurses into nested bundles, and the false from the inner return exits canRead itself
     * because forEach is inline. Example: key "a" holds a Bundle whose value throws on read, so
     * the inner call returns false, the outer returns false, and restorableOrNull returns null.
     */
    private fun canRead(classLoader: ClassLoader?, bundle: Bundle): Boolean {
        bundle.classLoader = classLoader
        return try {
            bundle.keySet().forEach { key ->
                val value = bundle.get(key)
                if (value is Bundle && !canRead(classLoader, value)) return false
            }
            true
        } catch (runtime: RuntimeException) {
            Log.w("BaseActivity", "Discarding incompatible restored Activity state", runtime)
            false
        }
    }

    fun show() {
        // Shows no loader on an activity that is finishing or already destroyed.
        if (!isFinishing && !isDestroyed) {
            Common.show(this)
        }
    }

    fun hide() {
        try {
            Common.hide(this)
        } catch (e: Throwable) {
            Log.w("BaseActivity", "Failed to hide loading dialog safely", e)
        }
    }
    /**
     * A null event, or a NullPointerException or IllegalArgumentException during dispatch, is
     * reported as not handled (false) instead of crashing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: NullPointerException) {
            // Swallow and drop the event
            false
        } catch (e: IllegalArgumentException) {
            // Swallow and drop the event
            false
        }
    }
    override fun onResume() {
        super.onResume()

        val loginTime = appPreference.getLong("userLoginTime")
        // The same sessionVm that onCreate observes is passed in, along with the stored login
        // time.
        SessionManager.startSession(this, loginTime, sessionVm)
    }

    override fun onPause() {
        super.onPause()
       SessionManager.stopSession()
    }

    private fun handleLogoutRes(response: DataState<JsonObject?>) {
        // Ignores logout results that arrive after the activity has started finishing.
        if (isFinishing || isDestroyed) return

        when (response.status) {
            Status.LOADING -> show()
            Status.SUCCESS -> {
                hide()
                response.data?.let {
                    // Only a server status of 1 counts as logged out; any other value shows the
                    // server message, or an empty one when it is missing or JSON null.
                    if (it["status"].asInt == 1) {
                        loginVm.resetLogoutState()

                        // Navigate to login
                        try {
                            val intent = Intent(this, LoginWithMPIN::class.java).apply {
                                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                                // return to a logged-in screen.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            android.util.Log.e("BaseActivity", "Failed to start LoginWithMPIN safely", e)
                        }

                    } else {
                        // Show error message from server
                        val errorMessage = it["message"]?.takeIf { m -> !m.isJsonNull }?.asString ?: ""
                        Alerts.showErrorDialog(this, R.drawable.errorimage, errorMessage)
                    }
                }
            }

            // Falls back to the default error image and an empty message when the response has
            // none.
            Status.ERROR -> {
                hide()
                Alerts.showErrorDialog(
                    this,
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: ""
                )
            }

            else -> {}
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(null)
            return
        }
        val prefs = newBase.getSharedPreferences("LANGUAGE_PREF", MODE_PRIVATE)
        // The empty default means no language was stored, and the incoming context is then used
        // unchanged.
        val lang = prefs.getString(Constants.LANGUAGE_CODE, "") ?: ""

        val baseContext = if (lang.isNotEmpty()) {
            LocaleManager.setLocale(newBase, lang)
        } else {
            newBase
        }
        super.attachBaseContext(baseContext)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            // A SecurityException is logged and the key is reported as consumed (true).
            super.dispatchKeyEvent(event)
        } catch (e: SecurityException) {
            Log.w("BaseActivity", "Swallowed framework SecurityException during key dispatch: ${e.message}")
            true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super runs first so the framework's state is already in outState before it is measured.
        super.onSaveInstanceState(outState)
        try {
            val parcel = android.os.Parcel.obtain()
            try {
                // Writes a copy into a Parcel only to read its byte size.
                outState.writeToParcel(parcel, 0)
                val size = parcel.dataSize()
                // The limit is 200 * 1024 = 204800 bytes, so a state of 250 KB is trimmed.
                if (size > 200 * 1024) { // 200 KB safety threshold
                    Log.w("BaseActivity", "SavedInstanceState size ($size bytes) exceeds safety threshold. Trimming non-essential bundles.")
                    // Keys are collected first, because removing entries while iterating keySet
                    // would break the iteration.
                    val keys = ArrayList<String>()
                    for (k in outState.keySet()) {
                        val v = outState.get(k)
                        // Strings and boxed primitives are Serializable too, so they also match
                        // here and are removed.
                        if (v is Bundle || v is java.io.Serializable || v is android.os.Parcelable) {
                            keys.add(k)
                        }
                    }
                    for (k in keys) {
                        outState.remove(k)
                    }
                }
            } finally {
                // Recycling in finally returns the parcel to the pool even if writing throws.
                parcel.recycle()
            }
        } catch (e: Exception) {
            Log.w("BaseActivity", "Failed to measure/trim onSaveInstanceState bundle: ${e.message}")
            // If measuring or trimming fails, the whole saved state is cleared.
            outState.clear()
        }
    }


    override fun onDestroy() {
        // Each cleanup call runs in its own runCatching, so a failure in one still lets the other
        // and super.onDestroy run.
        kotlin.runCatching {
            Alerts.dismissDialogsFor(this)
        }
        kotlin.runCatching {
            Common.hide(this)
        }
        super.onDestroy()
    }
}
