/*
 * Runs the app's startup screen: it picks the server endpoint URLs, registers the device's FCM
 * token with the backend and, based on the backend's answer, moves on to registration, device
 * switching, MPIN login, an update prompt, a maintenance notice or a blocked or error dialog.
 * Endpoints come from a fresh cache, from stored URLs or from built-in defaults, so startup goes
 * on at once while a background fetch updates them for later. After that, continueStartup,
 * createRequestBody and appStart each run once, guarded by flags. A parallel settings request
 * fills in recognized-device fields that the token answer falls back on. The activity also tracks
 * bound services so that any left bound are released in onDestroy, and it swallows some framework
 * exceptions during key dispatch.
 */
package com.dorsanex.ui.activity

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.databinding.ActivitySplashBinding
import com.dorsanex.modal.request.UpdateFirebaseTokenReq
import com.dorsanex.modal.response.BaseApiRes
import com.dorsanex.modal.response.UpdateFirebaseTokenRes
import com.dorsanex.modal.viewModel.BaseViewModel
import com.dorsanex.modal.viewModel.LoginViewModel
import com.dorsanex.retrofit_provider.EndpointUrlValidator
import com.dorsanex.retrofit_provider.api_service.MamaAppApiService
import com.dorsanex.ui.activity.register_flow.LoginWithMPIN
import com.dorsanex.ui.activity.register_flow.NumberActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.ApkChannelStamp
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BlockedDialogHelper
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.DeviceSwitch
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.renderTrustFooter
import com.dorsanex.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Hilt fills appPreference and appApiService, so these fields must not be read from
 * attachBaseContext, which runs before injection. Startup state lives in plain fields that are
 * read and written on the main thread, except the recognized-device fields, which
 * refreshTrustFooter writes from an IO coroutine.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Stays uninitialized when both inflation attempts in onCreate fail, so code that touches
     * views checks ::binding.isInitialized first.
     */
    internal lateinit var binding: ActivitySplashBinding
    internal lateinit var loginVm: LoginViewModel
    private lateinit var baseVm: BaseViewModel
    /**
     * appLink and updateMessage are lateinit and get values only in the status 4 branch of
     * handleUpdateTokenRes, right before updateApk reads updateMessage, so they must not be read
     * on any other path.
     */
    private lateinit var appLink: String
    private lateinit var updateMessage: String
    private var forceStatus: Boolean = false

    @JvmField
    internal var recognizedDevicePopup: Boolean = false
    /**
     * Set to true when the token-update answer arrives, whether it succeeds or fails.
     */
    internal var tokenResponseReceived: Boolean = false

    /**
     * recognizedMobile and recognizedFirstName, together with recognizedDevicePopup, are filled by
     * refreshTrustFooter when the settings ask for a popup. They are used as fallbacks when the
     * token answer carries no popup, mobile or name, and they stay empty until the settings answer
     * arrives.
     */
    internal var recognizedMobile: String = ""
    internal var recognizedFirstName: String = ""

    /**
     * tokenUpdateRequested makes createRequestBody send at most once, and endpointStartupContinued
     * makes continueStartup run at most once, even when several endpoint paths succeed.
     */
    private var tokenUpdateRequested = false
    private var endpointStartupContinued = false

    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var appApiService: MamaAppApiService
    /**
     * Set when appStart begins, so that later calls, such as an update dialog being cancelled
     * after another path has already navigated, do nothing.
     */
    @JvmField
    internal var navigationStarted = false

    // Crash protection: Track bound services
    private val boundServices = Collections.newSetFromMap(ConcurrentHashMap<ServiceConnection, Boolean>())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the splash styling applies when the
        // window is created.
        setTheme(R.style.Theme_Mama567_Splash)

        // Enable content transition animations
        try {
            // Window features can only be requested before any content is set, so this runs before
            // setContentView. The catch keeps the activity going on windows that reject the
            // request.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            val transition = TransitionInflater
                .from(this)
                .inflateTransition(R.transition.fade)
            window.enterTransition = transition
            window.exitTransition = transition
        } catch (e: Throwable) {
            // Not critical - continue without transitions
        }

        // Injection of appPreference happens during this call, so it must come before the first
        // use of appPreference further down.
        super.onCreate(savedInstanceState)

        // Initialize ViewModels
        baseVm = ViewModelProvider(this)[BaseViewModel::class.java]
        loginVm = ViewModelProvider(this)[LoginViewModel::class.java]

        // Enable edge-to-edge
        enableEdgeToEdge()

        // Inflate binding
        try {
            // If inflation fails, it is tried once more after a 50 ms pause on the main thread. If
            // that also fails, a plain dark FrameLayout takes its place and binding stays
            // uninitialized.
            binding = ActivitySplashBinding.inflate(layoutInflater)
            setContentView(binding.rootView)
        } catch (e: Throwable) {
            Log.e("SplashActivity", "Failed to inflate splash binding, retrying", e)
            try {
                // Short delay before retrying
                Thread.sleep(50)
                binding = ActivitySplashBinding.inflate(layoutInflater)
                setContentView(binding.rootView)
            } catch (e2: Throwable) {
                Log.e("SplashActivity", "Fallback inflation failed", e2)
                // Create minimal fallback view
                val fallbackView = createSafeFallbackView()
                setContentView(fallbackView)
            }
        }

        // Clean background gradient
        try {
            // The gradient goes on the decor view, behind everything, so it also shows through the
            // fallback view. If the drawable fails to load, a solid dark colour is used instead.
            val bgDrawable = ContextCompat.getDrawable(this, R.drawable.background_gradient)
            window.decorView.background = bgDrawable
        } catch (e: Throwable) {
            window.decorView.setBackgroundColor(Color.parseColor("#121212"))
        }

        // Set up the views only if binding is initialized
        if (::binding.isInitialized) {
            // Ensure root views have proper layout params
            if (binding.rootView.layoutParams == null) {
                // Layout params are filled in only where they are missing. This gives the insets
                // listener below and the drawable setup real params to work with.
                binding.rootView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            if (binding.innerContainer.layoutParams == null) {
                binding.innerContainer.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            if (binding.ivLogo.layoutParams == null) {
                binding.ivLogo.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Background top radius bg
            try {
                // If the rounded top background cannot load, a solid colour is used, and if that
                // also fails the container keeps no background.
                binding.innerContainer.background =
                    ContextCompat.getDrawable(this, R.drawable.top_radius_bg)
            } catch (e: Throwable) {
                // Fallback to solid color
                try {
                    binding.innerContainer.setBackgroundColor(Color.parseColor("#191D31"))
                } catch (bgError: Throwable) {
                    // Continue without background
                }
            }

            // Logo
            try {
                val logoDrawable =
                    ContextCompat.getDrawable(this, R.drawable.app_logo_transparent)

                // If the main logo fails, a second drawable is tried. If both fail, the ImageView
                // stays empty rather than stopping startup.
                binding.ivLogo.setImageDrawable(logoDrawable)
            } catch (logoError: Throwable) {
                Log.e("SplashActivity", "Failed to load app_logo_transparent", logoError)
                try {
                    binding.ivLogo.setImageResource(R.drawable.update_app_logo)
                } catch (fallbackError: Throwable) {
                    // Continue without logo
                }
            }

            // System bars setup
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Transparent bars, together with enableEdgeToEdge, let the gradient run under the
            // status and navigation bars. The version text set next must match the "5.1.3" sent in
            // the token request and used in the version check.
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            // Version text
            binding.tvVersion.text = getString(R.string.version) + " : 5.1.3"

            // Trust icon and footer text
            try {
                binding.ivTrust.setImageResource(R.drawable.ic_security_users)
            } catch (trustError: Throwable) {
                // Trust icon optional
            }
            // Fills the footer text before the backend settings arrive. refreshTrustFooter later
            // replaces it when the server sends a non-blank footer.
            renderTrustFooter(binding.tvTrust, appPreference)

            // Only the navigation-bar inset is used. For example, a 48 px gesture bar gives the
            // root view a 48 px bottom margin, while the top margin stays 0 so content can sit
            // under the status bar. The insets are returned unconsumed so child views still
            // receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootView) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // If the root has plain LayoutParams, new MarginLayoutParams are built that keep
                // its width and height. MATCH_PARENT is used for any dimension that is missing.
                val lp = (v.layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(
                    v.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    v.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
                )
                lp.topMargin = 0
                lp.bottomMargin = systemBars.bottom
                v.layoutParams = lp
                insets
            }
        } else {
            // Fallback: Apply system bar setup even if binding failed
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        // Stores the device ID before any request needs it. appStart and the 404 branch write it
        // again right before navigating.
        appPreference.saveString(Constants.DEVICE_ID, Utils.getDeviceId(this))

        val intent = intent
        val extraData: Bundle? = intent?.extras
        if (extraData != null) {
            // A launch from a notification carries a "type" extra. It is kept in preferences so
            // later screens can read it after the splash has finished.
            val type = extraData.getString("type")
            type?.let {
                appPreference.saveString(Constants.NOTIFICATION_TYPE, it)
            }
            Log.d("NOTIFICATIONTYPE", "$type")
        }

        // Detect and store the APK channel stamp
        lifecycleScope.launch(Dispatchers.IO) {
            // Check if already read to avoid repeated I/O operations
            if (!appPreference.getBoolean("apkStampRead")) {
                // The stamp is read on the IO dispatcher because it means reading the installed
                // APK file. If there is no path or no stamp, nothing is saved, but the read-once
                // flag is still set below, so a missing stamp is not looked for again on later
                // launches.
                val apkPath = ApkChannelStamp.ownApkPath(applicationContext)
                val stamp = apkPath?.let { ApkChannelStamp.read(it) }
                
                if (stamp != null) {
                    // Empty or null fields are skipped so they do not write blank values over the
                    // stored ones.
                    stamp.ref?.takeIf { it.isNotEmpty() }?.let { 
                        appPreference.saveString("apkRef", it) 
                    }
                    stamp.src?.takeIf { it.isNotEmpty() }?.let { 
                        appPreference.saveString("apkSrc", it) 
                    }
                    stamp.campaign?.takeIf { it.isNotEmpty() }?.let { 
                        appPreference.saveString("apkCampaign", it) 
                    }
                    stamp.medium?.takeIf { it.isNotEmpty() }?.let { 
                        appPreference.saveString("apkMedium", it) 
                    }
                    stamp.vid?.takeIf { it.isNotEmpty() }?.let { 
                        appPreference.saveString("apkVisitId", it) 
                    }
                    Log.d("SplashActivity", "APK Stamp detected: ref=${stamp.ref}, src=${stamp.src}, campaign=${stamp.campaign}")
                }
                // Mark as read to avoid re-reading on next launch
                appPreference.saveBoolean("apkStampRead", true)
            }
        }

        // A fresh cached bundle is tried first. Otherwise activateFallbackEndpoints activates the
        // stored URLs or the built-in defaults. Either way startup continues at once, and the
        // backend fetch started afterwards only updates preferences and the in-memory URLs, so the
        // splash does not wait for the network.
        if (activateFreshCachedEndpoints()) {
            continueStartup()
            refreshAppBaseUrlInBackground()
        } else if (activateFallbackEndpoints()) {
            continueStartup()
            refreshAppBaseUrlInBackground()
        } else {
            setAppBaseUrl()
        }
    }

    private fun refreshAppBaseUrlInBackground() {
        // The observer is tied to this activity's lifecycle and ignores anything that is not a
        // success with a parsable, error-free body. In those cases the bundle that is already
        // active stays in use.
        baseVm.baseUrlLiveData.observe(this) { response ->
            // Only preferences are written here, so a splash that is already finishing still
            // keeps the fetched endpoints for the next start.
            if (response?.status != Status.SUCCESS) return@observe
            val data = response.data
            if (data == null || data.isJsonNull) return@observe

            val res = try {
                Gson().fromJson<BaseApiRes>(data.toString(), object : TypeToken<BaseApiRes>() {}.type)
            } catch (_: Throwable) {
                null
            } ?: return@observe

            if (res.error) return@observe

            // chatxUrl wins when it is non-blank. For example, chatxUrl " " with chatUrl set gives
            // chatUrl, and both missing gives an empty string for the validator to judge.
            val chatUrl = if (!res.chatxUrl.isNullOrBlank()) res.chatxUrl else res.chatUrl.orEmpty()
            // A bundle the validator rejects returns null and ends the callback, so nothing is
            // saved and the active endpoints stay as they were.
            val endpoints = EndpointUrlValidator.validateBundle(res.url.orEmpty(), chatUrl, res.chartUrl.orEmpty())
                ?: return@observe
            saveAndActivateEndpoints(endpoints)
        }
        baseVm.getBaseUrlForApp("com.dorsanex")
    }

    /**
     * Fetches the endpoint URLs from the backend. If the request takes too long,
     * cached or built-in endpoints are activated instead.
     */
    private fun setAppBaseUrl() {
        baseVm.baseUrlLiveData.observe(this) { response ->
            if (isFinishing || isDestroyed) return@observe
            if (response != null) handleBaseUrlRes(response)
        }

        lifecycleScope.launch {
            delay(1_500)
            if (!endpointStartupContinued && !isFinishing && !isDestroyed) {
                Log.w("SplashActivity", "Base URL fetch taking long; activating fallback endpoints")
                if (activateFreshCachedEndpoints() || activateFallbackEndpoints()) {
                    continueStartup()
                }
            }
        }
        baseVm.getBaseUrlForApp("com.dorsanex")
    }

    private fun handleBaseUrlRes(response: DataState<JsonObject>?) {
        if (response == null || isFinishing || isDestroyed) return

        when (response.status) {
            Status.SUCCESS -> {
                val data = response.data
                if (data == null || data.isJsonNull) {
                    if (activateFreshCachedEndpoints() || activateFallbackEndpoints()) {
                        continueStartup()
                    } else {
                        clearEndpointConfiguration()
                        showEndpointError("Resource Not Found!")
                    }
                    return
                }

                val res: BaseApiRes? = try {
                    Gson().fromJson(data.toString(), object : TypeToken<BaseApiRes>() {}.type)
                } catch (e: Throwable) {
                    null
                }

                if (res == null || res.error) {
                    if (activateFreshCachedEndpoints() || activateFallbackEndpoints()) {
                        continueStartup()
                    } else {
                        clearEndpointConfiguration()
                        showEndpointError("Resource Not Found!")
                    }
                    return
                }

                val chatUrl = if (!res.chatxUrl.isNullOrBlank()) res.chatxUrl else res.chatUrl.orEmpty()
                val endpoints = EndpointUrlValidator.validateBundle(res.url.orEmpty(), chatUrl, res.chartUrl.orEmpty())
                if (endpoints == null) {
                    clearEndpointConfiguration()
                    showEndpointError("A secure server connection could not be established")
                    return
                }

                saveAndActivateEndpoints(endpoints)
                continueStartup()
            }

            Status.ERROR -> {
                if (response.errorCode == null && (activateFreshCachedEndpoints() || activateFallbackEndpoints())) {
                    continueStartup()
                    return
                }

                val message = response.message ?: "Something went wrong"
                val image = response.errorImg ?: R.drawable.errorimage
                showEndpointError(message, image)
            }

            else -> Unit
        }
    }

    private fun saveAndActivateEndpoints(endpoints: EndpointUrlValidator.EndpointBundle) {
        // Null parts of the bundle are not saved, so the older stored value for that key stays.
        // The save time on the next line is always updated, so it marks the last save of any part.
        endpoints.appUrl?.let { appPreference.saveString("mamaappurl", it) }
        endpoints.chatUrl?.let { appPreference.saveString("mamachaturl", it) }
        endpoints.chartUrl?.let { appPreference.saveString("mamacharturl", it) }
        appPreference.saveLong("endpointConfigSavedAt", System.currentTimeMillis())
        activateEndpoints(endpoints)
    }

    private fun activateFreshCachedEndpoints(): Boolean {
        // Freshness depends only on the stored save time, as judged by
        // EndpointUrlValidator.isFresh. Even a fresh set of URLs must pass validateBundle again,
        // and returning false here leaves all state unchanged.
        val savedAt = appPreference.getLong("endpointConfigSavedAt")
        if (!EndpointUrlValidator.isFresh(savedAt)) return false

        val endpoints = EndpointUrlValidator.validateBundle(
            appPreference.getString("mamaappurl"),
            appPreference.getString("mamachaturl"),
            appPreference.getString("mamacharturl")
        ) ?: return false

        activateEndpoints(endpoints)
        return true
    }

    private fun activateFallbackEndpoints(): Boolean {
        // Reusing stored URLs requires a non-blank stored app URL. The chat and chart URLs are
        // passed as stored, and the validator decides whether the whole set is usable.
        val cachedBundle =
            appPreference.getString("mamaappurl")
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    EndpointUrlValidator.validateBundle(
                        it,
                        appPreference.getString("mamachaturl"),
                        appPreference.getString("mamacharturl")
                    )
                }

        if (cachedBundle != null) {
            activateEndpoints(cachedBundle)
            return true
        }
        // If there are no usable stored URLs, the built-in default bundle is both saved and
        // activated. That way this method activates a bundle and returns true on both paths.
        saveAndActivateEndpoints(EndpointUrlValidator.defaultBundle)
        return true
    }

    private fun activateEndpoints(endpoints: EndpointUrlValidator.EndpointBundle) {
        // Only the chat and chart URLs are put into the shared Utils fields. The app URL is kept
        // only in preferences under "mamaappurl", which isTrustedUpdateUrl also reads.
        Utils.mamaChatUrl = endpoints.chatUrl
        Utils.mamaChartUrl = endpoints.chartUrl
    }

    private fun clearEndpointConfiguration() {
        appPreference.saveString("mamaappurl", "")
        appPreference.saveString("mamachaturl", "")
        appPreference.saveString("mamacharturl", "")
        appPreference.saveLong("endpointConfigSavedAt", 0L)
        Utils.mamaChatUrl = ""
        Utils.mamaChartUrl = ""
    }

    private fun continueStartup() {
        // Several endpoint paths can succeed. The flag makes sure the footer request and the token
        // send start only once.
        if (endpointStartupContinued) return
        endpointStartupContinued = true

        // The settings request runs in parallel with the token send. Its recognized-device results
        // reach navigation only if they arrive before handleUpdateTokenRes reads them.
        refreshTrustFooter()
        val storedToken = appPreference.getString("firebaseToken")
        // If a token is already stored, it is sent at once. The background refresh only saves a
        // token that has changed, so the new one goes out on the next start. If no token is
        // stored, getFcmToken fetches one before sending.
        if (!storedToken.isNullOrBlank()) {
            createRequestBody()
            refreshFcmTokenInBackground()
        } else {
            getFcmToken()
        }
    }

    /**
     * Creates a safe fallback view when normal inflation fails
     */
    private fun createSafeFallbackView(): View {
        val layout = FrameLayout(this)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.setBackgroundColor(Color.parseColor("#121212"))
        return layout
    }

    /**
     * Fetch dynamic trust message from backend settings and update the trust text view.
     * Also stores recognized-device details when the settings request a popup.
     */
    private fun refreshTrustFooter() {
        // This runs on the IO dispatcher. runCatching turns a failed request, or a response
        // without a "data" object, into a silent return, and the footer keeps what
        // renderTrustFooter drew.
        CoroutineScope(Dispatchers.IO).launch {
            val deviceId = Utils.getDeviceId(this@SplashActivity)
            val settings = runCatching {
                appApiService.getAppSettings(deviceId).getAsJsonObject("data")
            }.getOrNull() ?: return@launch

            // A non-blank footer is saved for later screens and then drawn on the main thread,
            // since view updates must happen there.
            val footer = settings.get("footer")?.asString.orEmpty()
            if (footer.isNotBlank()) {
                appPreference.saveString("footerText", footer)
                withContext(Dispatchers.Main) { showTrustFooterText(this@SplashActivity, footer) }
            }

            // Only a true "popup" sets the fields. Nothing in this class resets them, so values
            // from an earlier answer would stay. The first name falls back to "name" when
            // "firstName" is missing or blank.
            if (settings.get("popup")?.asBoolean == true) {
                recognizedDevicePopup = true
                recognizedMobile = settings.get("mobile")?.asString.orEmpty()
                recognizedFirstName = settings.get("firstName")?.asString
                    .orEmpty()
                    .ifBlank { settings.get("name")?.asString.orEmpty() }
            }
        }
    }

    private fun showEndpointError(
        message: String,
        image: Int = R.drawable.errorimage
    ) {
        if (isFinishing || isDestroyed) return
        Alerts.showErrorDialog(this, image, message)
    }

    private fun refreshFcmTokenInBackground() {
        // This runs after a stored token has already been sent. It only saves a new token when it
        // differs from the stored one, and it never sends anything itself.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null) {
                Log.e("FCM_TOKEN", "Error refreshing FCM token: ${task.exception}")
                return@addOnCompleteListener
            }

            val token = task.result
            val storedToken = appPreference.getString("firebaseToken")
            if (token != storedToken) {
                appPreference.saveString("firebaseToken", token)
            }
        }
    }

    /**
     * No token is stored yet: it is fetched and saved first, so the backend gets it rather than an
     * empty one (a failed fetch still sends, as the startup waits on the answer).
     */
    private fun getFcmToken() {
        // The send happens in the completion listener, so it always comes after the fetch, whether
        // or not the fetch succeeded.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && !task.result.isNullOrBlank()) appPreference.saveString("firebaseToken", task.result)
            createRequestBody()
        }
    }

    /**
     * Sends the FCM token to the backend for saving/updating.
     */
    private fun createRequestBody() {
        // Once set, the flag blocks later calls, including a second call from getFcmToken's
        // listener. A finishing activity sends nothing and leaves the flag unset.
        if (tokenUpdateRequested || isFinishing || isDestroyed) return
        tokenUpdateRequested = true

        // The token is read inside the coroutine so it includes a value that getFcmToken has just
        // saved. The work runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val token = appPreference.getString("firebaseToken")
            // appVersion must stay equal to the version shown in tvVersion and the installed
            // version given to isVersionOutdated.
            val req = UpdateFirebaseTokenReq(
                deviceId = Utils.getDeviceId(this@SplashActivity),
                appVersion = "5.1.3",
                fcmToken = token
            )

            // Observe the response before the request is sent
            loginVm.updateFirebaseTokenLiveData.observe(this@SplashActivity) { response ->
                handleUpdateTokenRes(response)
            }
            // sendFirebaseTokenUpdate runs as a sibling coroutine, alongside the view-model
            // request and without delaying it.
            launch { sendFirebaseTokenUpdate(this@SplashActivity) }
            // The observer above is registered before this call, so the answer is not missed.
            // handleUpdateTokenRes then decides where navigation goes.
            loginVm.updateFirebaseToken(req)
        }
    }

    /**
     * Navigates to the next screen based on profile and device state.
     *
     * @param showPopup Whether to display a popup.
     * @param phone The phone number of the user.
     */
    internal fun appStart(
        showPopup: Boolean,
        phone: String,
        firstName: String = "",
        activeElsewhereFromUpdate: Boolean? = null,
        activeDeviceNameFromUpdate: String? = ""
    ) {
        // navigationStarted is set before the coroutine starts, so overlapping calls, such as from
        // the update dialog and the token answer, start only one navigation.
        if (navigationStarted || isFinishing || isDestroyed) return
        navigationStarted = true

        lifecycleScope.launch {
            if (isFinishing || isDestroyed) return@launch
            appPreference.saveString(Constants.DEVICE_ID, Utils.getDeviceId(this@SplashActivity))

            // Any value other than true sends the user to registration. Writing false again makes
            // the flag explicit for later screens.
            if (!appPreference.getBoolean("IS_PROFILE_CREATED")) {
                // User has NOT completed profile creation
                appPreference.saveBoolean("IS_PROFILE_CREATED", false)
                
                // Ensure activity is still valid before starting new activity
                if (isFinishing || isDestroyed) return@launch
                
                // Exceptions from startActivity are logged but not thrown, and the splash finishes
                // anyway, so the user never stays stuck on it.
                try {
                    startActivity(
                        Intent(this@SplashActivity, NumberActivity::class.java)
                            .putExtra("ShouldShowPopup", showPopup)
                            .putExtra("ExitingNumber", phone)
                            .putExtra("FirstName", firstName)
                    )
                } catch (e: NullPointerException) {
                    Log.e("SplashActivity", "NPE starting NumberActivity", e)
                } catch (e: Exception) {
                    Log.e("SplashActivity", "Failed to start NumberActivity", e)
                }
                
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            } else {
                val activeElsewhere: Boolean
                val activeName: String
                // Values from the token answer take priority. Callers that pass null, which are
                // the update path and the 404 path, make this method ask fetchActiveStatus
                // instead.
                if (activeElsewhereFromUpdate != null) {
                    activeElsewhere = activeElsewhereFromUpdate
                    activeName = activeDeviceNameFromUpdate.orEmpty()
                } else {
                    // Keep splash bounded: if the status check is slow or fails,
                    // continue to MPIN login.
                    val statusData = runCatching {
                        // withTimeout throws after 3 s, and runCatching turns that, or any request
                        // failure, into null. Null reads as not active elsewhere, so the user goes
                        // on to MPIN login.
                        withTimeout(3_000L) {
                            fetchActiveStatus(this@SplashActivity)
                        }
                    }.getOrNull()
                    // A missing key counts as false, and a missing device name becomes an empty
                    // string.
                    activeElsewhere = statusData?.get("activeElsewhere")?.asBoolean == true
                    activeName = statusData?.get("activeDeviceName")?.asString.orEmpty()
                }

                if (activeElsewhere) {
                    if (!isFinishing && !isDestroyed) {
                        try {
                            // This branch does not call finish, unlike the registration and MPIN
                            // branches.
                            DeviceSwitch.openNumberScreen(this@SplashActivity, activeName)
                        } catch (e: NullPointerException) {
                            Log.e("SplashActivity", "NPE starting DeviceSwitch activity", e)
                        } catch (e: Exception) {
                            Log.e("SplashActivity", "Failed to start activity", e)
                        }
                    }
                } else {
                    if (isFinishing || isDestroyed) return@launch
                    
                    try {
                        // When the device is not active elsewhere, a user with a profile goes to
                        // MPIN login, and the splash finishes even if starting that activity
                        // failed.
                        startActivity(
                            Intent(this@SplashActivity, LoginWithMPIN::class.java)
                        )
                    } catch (e: NullPointerException) {
                        Log.e("SplashActivity", "NPE starting LoginWithMPIN", e)
                    } catch (e: Exception) {
                        Log.e("SplashActivity", "Failed to start LoginWithMPIN", e)
                    }
                    
                    if (!isFinishing && !isDestroyed) {
                        finish()
                    }
                }
            }
        }
    }


    /**
     * Displays a dialog if the app is under maintenance and closes the app.
     */
    private fun appUnderMaintenance() {
        if (isFinishing || isDestroyed) return
        
        // The activity finishes only from the dialog's callback, so the notice stays visible until
        // the user dismisses it.
        Alerts.showErrorDialog(
            context = this,
            errorImg = R.drawable.errorimage,
            errorMsg = "Application Is Under Maintainance\nPlease Comeback After Sometime\nThank You :)"
        ) {
            if (!isFinishing && !isDestroyed) {
                finish()
            }
        }
    }

    /**
     * Handles server token update response, decides navigation and dialog actions based on status.
     *
     * @param response Server response from token update.
     */
    internal fun handleUpdateTokenRes(response: DataState<JsonObject?>?) {
        // Called by the updateFirebaseTokenLiveData observer that createRequestBody sets up.
        // Answers that arrive while the activity is finishing are ignored.
        if (response == null || isFinishing || isDestroyed) return

        when (response.status) {
            Status.SUCCESS -> run {
                tokenResponseReceived = true

                // Proceed with navigation logic based on server status
                response.data?.let { data ->
                    val gson = Gson()
                    // A body that cannot be parsed shows an error dialog. return@let then leaves
                    // the let block with Unit, so the null-data branch below does not also run.
                    val res: UpdateFirebaseTokenRes = try {
                        gson.fromJson<UpdateFirebaseTokenRes>(
                            data.toString(),
                            object : TypeToken<UpdateFirebaseTokenRes>() {}.type
                        )
                    } catch (e: Throwable) {
                        null
                    } ?: run {
                        if (!isFinishing && !isDestroyed) {
                            Alerts.showErrorDialog(this, R.drawable.errorimage, "The server returned an invalid response")
                        }
                        return@let
                    }
                    // The support number that Contact Support on the blocked dialog opens.
                    if (!res.whatsapp_no.isNullOrBlank()) appPreference.saveString(Constants.WHASTUP_NO1, res.whatsapp_no)
                    // Status 1 continues to navigation, 4 checks for an update, 5 shows the
                    // maintenance notice, and every other value shows the server message as a
                    // blocked or error dialog. The support number is saved before this switch so
                    // that the blocked dialog can use it.
                    when (res.status) {
                        1 -> {
                            // Proceed with normal navigation
                            if (!res.dashboard_instruction.isNullOrBlank()) {
                                appPreference.saveString(
                                    "dashboard_instruction",
                                    res.dashboard_instruction
                                )
                            }
                            // The server name is stored as the chat user code only when it is
                            // non-blank, so an empty answer does not overwrite an earlier one.
                            if (!res.name.isNullOrBlank()) {
                                appPreference.saveString("chatusercode", res.name)
                            }
                            // Server values come first, then the recognized-device values. For
                            // example, a blank maskedMobile and a null oldMobileNumber fall back
                            // to recognizedMobile, and a popup is shown if either the server or
                            // the settings asked for one.
                            val effectivePopup = res.shouldShowPopup || recognizedDevicePopup
                            val effectiveMobile = res.maskedMobile.takeIf { it.isNotBlank() }
                                ?: res.oldMobileNumber?.takeIf { it.isNotBlank() }
                                ?: recognizedMobile
                            val effectiveFirstName = res.firstName?.takeIf { it.isNotBlank() }
                                ?: recognizedFirstName
                            // The active-elsewhere values from the answer are passed through so
                            // appStart can skip its own status request when they are present.
                            appStart(
                                effectivePopup,
                                effectiveMobile,
                                effectiveFirstName,
                                res.activeElsewhere,
                                res.activeDeviceName
                            )
                        }
                        4 -> {
                            // Update available
                            updateMessage = res.message ?: ""
                            appLink = res.appLink ?: ""
                            forceStatus = res.forceStatus
                            // A null or unparsable server version makes isVersionOutdated return
                            // false, and navigation goes on without a prompt.
                            val updatedVerFromServer = res.version
                            val effectivePopup = res.shouldShowPopup || recognizedDevicePopup
                            val effectiveMobile = res.maskedMobile.takeIf { it.isNotBlank() }
                                ?: res.oldMobileNumber?.takeIf { it.isNotBlank() }
                                ?: recognizedMobile
                            val effectiveFirstName = res.firstName?.takeIf { it.isNotBlank() }
                                ?: recognizedFirstName
                            // Compare the installed version with the version required by the server
                            if (isVersionOutdated("5.1.3", updatedVerFromServer)) {
                                // Cancelling the update dialog continues into appStart without
                                // active-elsewhere values, so appStart asks fetchActiveStatus
                                // itself.
                                updateApk(appLink, forceStatus) {
                                    appStart(effectivePopup, effectiveMobile, effectiveFirstName)
                                }
                            } else {
                                // App version is up to date
                                appStart(effectivePopup, effectiveMobile, effectiveFirstName)
                            }
                        }
                        5 -> {
                            appUnderMaintenance()
                        }
                        else -> {
                            if (!isFinishing && !isDestroyed) {
                                // A null or blank message becomes "Something went wrong".
                                // BlockedDialogHelper decides from the text whether to show the
                                // blocked dialog, which closes the splash when dismissed.
                                val msg = res.message
                                val displayMsg = if (!msg.isNullOrBlank()) msg else "Something went wrong"
                                
                                // Check if this is a BLOCKED message and show special dialog
                                if (BlockedDialogHelper.isBlockedMessage(displayMsg)) {
                                    BlockedDialogHelper.showBlockedDialog(this, displayMsg, appPreference, finishOnDismiss = true)
                                } else {
                                    Alerts.showErrorDialog(
                                        this,
                                        R.drawable.errorimage,
                                        displayMsg
                                    )
                                }
                            }
                        }
                    }
                } ?: run {
                    // Handle null data
                    if (!isFinishing && !isDestroyed) {
                        Alerts.showErrorDialog(this, R.drawable.errorimage, "The server returned an invalid response")
                    }
                }
            }

            Status.ERROR -> run {
                tokenResponseReceived = true
                // Errors are acted on only while the activity is at least started. An error that
                // arrives in the background is dropped and no navigation starts.
                if (!isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // Device not found on the server: store the device ID, mark the profile
                    // as not created and continue through the registration flow.
                    if (response.errorCode == "404") {
                        appPreference.saveString(Constants.DEVICE_ID, Utils.getDeviceId(this))
                        appPreference.saveBoolean("IS_PROFILE_CREATED", false)
                        // The 404 path goes through appStart with the recognized-device values.
                        // The profile flag was just set to false, so it always leads to
                        // NumberActivity.
                        appStart(recognizedDevicePopup, recognizedMobile, recognizedFirstName)
                        return@run
                    }

                    // The error image and message fall back to defaults when the response has
                    // none.
                    val errorImg = response.errorImg ?: R.drawable.errorimage
                    val errorMsg = response.message ?: "Something went wrong"
                    Alerts.showErrorDialog(this, errorImg, errorMsg)
                }
            }

            else -> { /* no-op */ }
        }
    }

    /**
     * Shows a dialog to update the app. For a force update the dialog stays open
     * after the link is opened.
     *
     * @param apkUrl URL of the APK to open for update.
     * @param forceUpdate Whether this is a force update (users cannot skip).
     */
    private fun updateApk(apkUrl: String, forceUpdate: Boolean, onCancelClick: (() -> Unit)? = null) {
        if (isFinishing || isDestroyed) return

        // For a non-force update the dialog closes after the link opens, and onCancelClick lets
        // the user go on. A force update keeps the dialog open.
        Alerts.showDownloadAPKDialog(
            context = this,
            message = updateMessage,
            forceUpdate = forceUpdate,
            onCancelClick = onCancelClick
        ) { _, _, _, updateDialog ->
            if (!isTrustedUpdateUrl(apkUrl)) {
                Alerts.showErrorDialog(
                    this,
                    R.drawable.errorimage,
                    "Unable to open update link. Please try again."
                )
                return@showDownloadAPKDialog
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))
                // NEW_TASK opens the link in the handler's own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(intent)

                // Not a force update, just close the dialog
                if (!forceUpdate && !isFinishing && !isDestroyed) {
                    // runCatching ignores a dismiss that fails, for example when the dialog is no
                    // longer attached.
                    runCatching { updateDialog.dismiss() }
                }
            } catch (e: Exception) {
                Log.e("SplashActivity", "Failed to open update link in browser", e)
                if (!isFinishing && !isDestroyed) {
                    Alerts.showErrorDialog(
                        this,
                        R.drawable.errorimage,
                        "Unable to open browser for update. Please try again."
                    )
                }
            }
        }
    }

    // Returns true when installed is lower than latest; false when it is equal,
    // higher, or either version cannot be parsed.
    private fun isVersionOutdated(installed: String?, latest: String?): Boolean {
        // Anything from the first '-' onward is dropped, so "5.1.4-beta" is compared as "5.1.4".
        val vInstall = installed?.substringBefore('-')
        val vLatest = latest?.substringBefore('-')

        // Only digits separated by single dots match. "5.1" passes, while "5..1", "5.1." and
        // "5.1a" fail, and a failed parse makes the method return false.
        val numbered = Regex("[0-9]+(\\.[0-9]+)*")

        // A leading "v"/"V" is ignored; version "6" is treated as 5.1.1
        fun fixVer(v: String?) = v?.trim()?.removePrefix("v")?.removePrefix("V")
            ?.let { if (it == "6") "5.1.1" else it }

        val fixedInstall = fixVer(vInstall) ?: return false
        val fixedLatest = fixVer(vLatest) ?: return false

        fun parse(v: String): List<String>? {
            // Leading zeros are trimmed, and a part made only of zeros becomes "0", so "05.00" is
            // treated as ["5", "0"].
            if (numbered.matches(v)) {
                // Standard version: split on dot
                return v.split('.').map { it.trimStart('0').ifEmpty { "0" } }
            }
            return null
        }

        val p1 = parse(fixedInstall) ?: return false
        val p2 = parse(fixedLatest) ?: return false

        // The shorter version is padded with "0", so "5.1" and "5.1.0" compare as equal and give
        // false.
        val maxLen = maxOf(p1.size, p2.size)
        for (i in 0..<maxLen) {
            val n1 = p1.getOrElse(i) { "0" }
            val n2 = p2.getOrElse(i) { "0" }
            // Parts are compared as strings: a longer digit string is the larger number, and equal
            // lengths compare character by character. This avoids Int overflow on long parts.
            // Tracing "5.1.3" against "5.1.10": parts 0 and 1 are equal, then "3" (length 1)
            // against "10" (length 2) gives -1, so the installed version is older and the method
            // returns true.
            val result = n1.length.compareTo(n2.length).takeIf { it != 0 }
                ?: n1.compareTo(n2)

            if (result != 0) return result < 0
        }
        // If every part is equal, the installed version counts as up to date.
        return false
    }

    private fun isTrustedUpdateUrl(apkUrl: String): Boolean {
        // Only https links with a host pass. A string that cannot be parsed, a different scheme or
        // a link with no host all return false.
        val updateUri = try {
            URI(apkUrl)
        } catch (_: Throwable) {
            return false
        }

        if (!"https".equals(updateUri.scheme, ignoreCase = true)) return false

        val updateHost = updateUri.host?.lowercase(Locale.ROOT) ?: return false

        // The allowed hosts are the hosts of the three stored endpoint URLs, lowercased. Stored
        // values that are missing, cannot be parsed or have no host are dropped.
        val trustedHosts = listOf(
            "mamaappurl",
            "mamachaturl",
            "mamacharturl"
        ).mapNotNull { key ->
            try {
                URI(appPreference.getString(key)).host?.lowercase(Locale.ROOT)
            } catch (_: Throwable) {
                null
            }
        }.filter { it.isNotBlank() }

        // Before first backend configuration there is no endpoint host to compare.
        // In that state only HTTPS is enforced, never unsigned HTTP.
        if (trustedHosts.isEmpty()) return true

        // S3/CloudFront endpoints do not expose a stable host suffix.
        if (updateHost.endsWith(".cloudfront.net") || updateHost.endsWith(".amazonaws.com")) {
            // Hosts under these two domain suffixes are accepted whatever endpoints are stored.
            return true
        }

        // A match needs either the exact host or a subdomain boundary. With a stored host "x.y",
        // "cdn.x.y" passes but "zx.y" does not, because the suffix checked is ".x.y".
        return trustedHosts.any { updateHost == it || updateHost.endsWith(".$it") }
    }

    /**
     * Attaches base context with locale settings for language support.
     *
     * @param newBase The base context to attach.
     */
    override fun attachBaseContext(newBase: Context?) {
        // With no base context there is nothing to localize, so the null is passed to super
        // unchanged.
        val base = newBase ?: run {
            super.attachBaseContext(null)
            return
        }
        
        // The language is read directly from the "LANGUAGE_PREF" shared preferences, because
        // injected fields are not set yet at this point. An empty code leaves the system locale in
        // place.
        val languageCode =
            base.getSharedPreferences("LANGUAGE_PREF", Context.MODE_PRIVATE)
                .getString(Constants.LANGUAGE_CODE, "")
                .orEmpty()

        val context =
            if (languageCode.isNotEmpty()) {
                LocaleManager.setLocale(base, languageCode)
            } else {
                base
            }

        super.attachBaseContext(context)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A SecurityException thrown by the framework during dispatch is logged and the event is
        // reported as handled (true), so the activity keeps running.
        return try {
            super.dispatchKeyEvent(event)
        } catch (e: SecurityException) {
            Log.w("SplashActivity", "Swallowed framework SecurityException during key dispatch: ${e.message}")
            true
        }
    }

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        return try {
            val result = super.bindService(service, conn, flags)
            // Only successful binds are tracked. An exception is logged and reported as a failed
            // bind (false).
            if (result) {
                boundServices.add(conn)
            }
            result
        } catch (e: Throwable) {
            Log.w("SplashActivity", "Safe bindService error: ${e.message}")
            false
        }
    }

    override fun unbindService(conn: ServiceConnection) {
        // The connection is removed before unbinding, so onDestroy will not unbind it again, even
        // if the call below throws.
        boundServices.remove(conn)
        try {
            super.unbindService(conn)
        } catch (e: IllegalArgumentException) {
            Log.w("SplashActivity", "Service not registered or already unbound: ${e.message}")
        } catch (e: Throwable) {
            Log.w("SplashActivity", "Safe unbindService error: ${e.message}")
        }
    }

    override fun onDestroy() {
        // Clean up any remaining bound services
        val iterator = boundServices.iterator()
        // Each entry is removed before its unbind, so a failure does not leave it in the set.
        // super.unbindService is called directly, skipping this class's override, because the
        // entry is already gone.
        while (iterator.hasNext()) {
            val conn = iterator.next()
            iterator.remove()
            try {
                super.unbindService(conn)
            } catch (e: Throwable) {
                Log.w("SplashActivity", "Error unbinding service during onDestroy: ${e.message}")
            }
        }
        
        // Exceptions from super.onDestroy are logged instead of thrown.
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            Log.w("SplashActivity", "Safe onDestroy error: ${e.message}")
        }
    }

    /**
     * safeArrayCopy checks the bounds before calling System.arraycopy and returns false instead of
     * throwing. For example, copying 3 bytes from position 8 of a 10-byte source fails, since 8 +
     * 3 = 11 > 10, and nothing is copied. A length of 0 within bounds copies nothing and returns
     * true.
     */
    companion object {
        /**
         * Array copy helper that checks the bounds first and returns false if they are invalid
         */
        fun safeArrayCopy(
            src: ByteArray,
            srcPos: Int,
            dst: ByteArray,
            dstPos: Int,
            length: Int
        ): Boolean {
            if (srcPos < 0 || dstPos < 0 || length < 0 ||
                srcPos + length > src.size || dstPos + length > dst.size) {
                return false
            }
            System.arraycopy(src, srcPos, dst, dstPos, length)
            return true
        }
    }
}
