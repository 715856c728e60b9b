/*
 * Prepares the app process at startup and then screens crashes that reach the process-wide
 * uncaught-exception handler. onCreate runs its steps in a fixed order: WebView data directories
 * for non-main processes, a reflective stop call on the finalizer watchdog, device setup, the
 * stored night mode read from the injected appPreference, and autofill. The crash filter is
 * installed last and keeps the handler that existed before it. For threads other than main, it
 * tries a chain of predicates that inspect the throwable and every cause: their types, class
 * names, messages and stack frames, plus the thread name in one case. The predicates hold no state
 * and mostly live in the companion object, reached through private one-line wrappers, while the
 * memory callbacks post Glide cache trimming to the main looper.
 */
package com.dorsanex.retrofit_provider

import android.app.Application
import android.content.res.Resources
import android.os.Build
import android.os.DeadObjectException
import android.os.DeadSystemException
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DeviceSwitch
import com.dorsanex.utils.Utils
import dagger.hilt.android.HiltAndroidApp
import java.io.FileNotFoundException
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import javax.inject.Inject

/**
 * The class extends the Hilt base paired with this annotation, and that base injects appPreference
 * during super.onCreate().
 */
@HiltAndroidApp(Application::class)
class Mama567Hilt : Hilt_Mama567Hilt() {

    /**
     * Filled by Hilt injection, not by this class; reading it before super.onCreate() has run
     * throws, because it is lateinit.
     */
    @Inject
    lateinit var appPreference: AppPreference

    /**
     * The order matters: super.onCreate() must come first so appPreference is injected before step
     * 5, and the filter goes in last, so a crash thrown by an earlier step reaches whatever
     * handler was installed before this method.
     */
    override fun onCreate() {
        super.onCreate()

        // 1. Separate WebView data directories for secondary processes
        handleMultiProcessWebView()

        // 2. Try to stop the finalizer watchdog
        fixFinalizerTimeout()

        // 3. Device name lookup
        Utils.getDeviceName(this)

        // 4. Device switch setup
        DeviceSwitch.init(this)

        // 5. Apply the stored night mode before any activity is created
        try {
            // The surrounding catch also covers an uninitialized appPreference or a failure inside
            // getBoolean; in either case the current default night mode is left untouched.
            val isDark = appPreference.getBoolean(Constants.DARK_THEME)
            val targetMode = if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            // setDefaultNightMode is called only when the mode would change, e.g. a stored true
            // with the default already MODE_NIGHT_YES makes no call.
            if (AppCompatDelegate.getDefaultNightMode() != targetMode) {
                AppCompatDelegate.setDefaultNightMode(targetMode)
            }
        } catch (e: Throwable) {
            Log.e("Mama567Hilt", "Failed to initialize night mode", e)
        }

        // 5.1 Disable autofill services for this app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // AutofillManager exists only from API 26, hence the O guard; getSystemService can
                // return null, and the ?. call then does nothing.
                val autofillManager = getSystemService(AutofillManager::class.java)
                autofillManager?.disableAutofillServices()
            } catch (e: Throwable) {
                // Ignored if autofill cannot be disabled
            }
        }

        // 6. Filter known framework/vendor crashes before they reach the default handler
        installUncaughtExceptionFilter()
    }

    private fun handleMultiProcessWebView() {
        // Application.getProcessName() and WebView.setDataDirectorySuffix both need API 28, so
        // older devices skip the whole method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val currentPackageName = packageName
                // Reads the name of the running process, which is compared with packageName to
                // tell the default main process from the others.
                val currentProcessName = Application.getProcessName()
                // When the process name equals the package name, nothing is changed and WebView
                // keeps its default data directory.
                if (currentPackageName != currentProcessName) {
                    // Secondary process: derive a WebView data directory suffix from the process name
                    val processSuffix = currentProcessName
                        .replace(currentPackageName, "")
                        .replace(":", "")
                        .replace(".", "_")
                        .ifEmpty { "secondary" }
                    // Worked example: package a.b with process a.b:web gives the suffix web, and
                    // process a.b:x.y gives x_y; a name that reduces to an empty string falls back
                    // to secondary.
                    try {
                        // WebView needs a separate data directory in each process that uses it;
                        // the suffix must be set before this process first loads WebView, and the
                        // exception thrown if it was already loaded is logged by the inner catch.
                        WebView.setDataDirectorySuffix(processSuffix)
                    } catch (t: Throwable) {
                        Log.w("Mama567Hilt", "WebView data directory suffix setup failed", t)
                    }
                }
            } catch (t: Throwable) {
                // Covers failures in getProcessName or in the string replacements; startup carries
                // on with no suffix set.
                Log.w("Mama567Hilt", "Process name check failed for WebView suffix", t)
            }
        }
    }

    /**
     * Looks up the FinalizerWatchdogDaemon instance via reflection and calls the
     * superclass's stop method on it. Any failure is ignored.
     */
    private fun fixFinalizerTimeout() {
        try {
            val watchdogClass = Class.forName("java.lang.daemons.FinalizerWatchdogDaemon")
            val instanceField = watchdogClass.getDeclaredField("INSTANCE")
            // The field is not public, so it must be made accessible before get can read it.
            instanceField.isAccessible = true
            // get(null) reads a static field, so it needs no receiver object.
            val instance = instanceField.get(null)

            // stop is declared on the superclass, so it is looked up there and then invoked on the
            // watchdog instance; if superclass is null, the ?. calls skip the invocation.
            val stopMethod = watchdogClass.superclass?.getDeclaredMethod("stop")
            stopMethod?.isAccessible = true
            stopMethod?.invoke(instance)
        } catch (t: Throwable) {
            // Ignored if the class or method is not available
        }
    }

    override fun onTrimMemory(level: Int) {
        // The framework bookkeeping runs first, and the Glide trim follows later on the main
        // thread.
        super.onTrimMemory(level)
        // A new Handler is created on each call; posting means the trim runs after this callback
        // returns, on the main looper whatever thread delivered the callback.
        Handler(Looper.getMainLooper()).post {
            try {
                // Glide.get(this) creates the Glide singleton if it does not exist yet; catching
                // inside the posted block keeps a Glide failure from becoming a main-thread crash,
                // which the filter would forward rather than drop.
                Glide.get(this).trimMemory(level)
            } catch (t: Throwable) {
                // Safe fail
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Handler(Looper.getMainLooper()).post {
            try {
                // Unlike trimMemory(level), which frees an amount that depends on the level,
                // clearMemory empties Glide's memory caches entirely.
                Glide.get(this).clearMemory()
            } catch (t: Throwable) {
                // Safe fail
            }
        }
    }

    // ── System Stability Filter ──
    // Swallows known framework/vendor crashes; anything else goes to the previous default handler
    private fun installUncaughtExceptionFilter() {
        // Captured before the new handler is set, so it is whatever was installed earlier and may
        // be null; a later setDefaultUncaughtExceptionHandler call elsewhere replaces this filter
        // unless that code chains to it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Installing this replaces the process-wide handler. Off the main thread, a throwable matched
        // by any check below is only logged and never reaches defaultHandler. Checks run in this order and the
        // first match wins, so a throwable that fits several is handled by the earliest.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // The main looper has already exited at this point, so main-thread crashes go to the previous handler.
            if (thread === Looper.getMainLooper().thread) {
                // With no earlier handler, defaultHandler is null, the ?. call does nothing and
                // the throwable is dropped here as well.
                defaultHandler?.uncaughtException(thread, throwable)
                return@setDefaultUncaughtExceptionHandler
            }
            // Runs first: a NoClassDefFoundError whose message contains Invalid descriptor is
            // dropped here before any later predicate sees it.
            if (isGmsVerifyError(throwable)) {
                Log.w("Mama567Hilt", "Suppressed known GMS Dynamite VerifyError on older ART: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isDisplayContentMoveStackCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed DisplayContent.moveStack NullPointerException during system server window transition: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            // Unlike the other branches, this one ends the process rather than ignoring the crash.
            // It runs before most checks, so anything it matches exits here. That includes any
            // DeadObjectException, any TransactionTooLargeException, or a frame named
            // handleDestroyActivity alongside a BinderProxy frame.
            if (isDeadSystemException(throwable)) {
                // Logs first, because the lines after it end the process.
                Log.w("Mama567Hilt", "DeadSystem/DeadObjectException or lifecycle IPC failure detected (system_server died/sleeping). Exiting cleanly.")
                // Sends the kill signal to this process; System.exit below runs only if execution
                // continues past it.
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(10)
                return@setDefaultUncaughtExceptionHandler
            }
            // Because of the order, a ConcurrentModificationException wrapped in a
            // DeadObjectException ends the process in the branch above and never reaches this
            // check.
            if (isAsyncDrawableCacheCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed MediaTek AsyncDrawableCache ConcurrentModificationException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isInputChannelNotInitializedCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed InputChannel not initialized crash: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isBadTokenCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed WindowManager BadTokenException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isMissingWebViewCrash(throwable)) {
                Log.e("Mama567Hilt", "Suppressed MissingWebViewPackageException / InflateException (WebView missing or updating): ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isCannotDeliverBroadcastException(throwable)) {
                Log.w("Mama567Hilt", "Suppressed CannotDeliverBroadcastException (API 31+ background broadcast constraint): ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isChromiumLayerCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed Chromium HWUI layer allocation crash: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isConscryptBioCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed known Conscrypt SSL BIO race condition: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isAutofillTimeoutCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed known system AutofillManager IPC timeout: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isViewPagerPointerIndexCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed known framework ViewPager pointerIndex out of range crash: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            // The wrapper passes the real thread, so a thread name containing Finalizer counts
            // here; the single-argument companion overload cannot use a thread name.
            if (isFinalizerWatchdogCrash(thread, throwable)) {
                Log.w("Mama567Hilt", "Suppressed FinalizerWatchdogDaemon TimeoutException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isVivoSuperviserCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed Vivo LooperMessageSuperviser crash: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isWebViewAwContentsCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed WebView AwContents package update crash: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isBadParcelableCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed BadParcelableException during activity recreation: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isDatabaseFullCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed SQLiteFullException / disk full crash: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isOkioEmptyBufferCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed Okio empty buffer ArrayIndexOutOfBoundsException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isBinderDeathLinkCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed BinderProxy death link NoSuchElementException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isSystemResourceNotFoundCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed system Resources${'$'}NotFoundException in getValueForDensity: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            // Runs after the system-resource check: a NotFoundException whose message contains
            // both getValueForDensity and ResourcesImpl is logged by the branch above, and only
            // the log text differs.
            if (isWebViewResourceNotFoundCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed WebView Resources${'$'}NotFoundException (failed to redirect ResourcesImpl): ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isForceUniformHeightCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed LinearLayout forceUniformHeight NullPointerException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isMiuiMirrorSpanCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed MIUI mirror text setSpan IndexOutOfBoundsException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            // IndexOutOfBoundsException is also tested by the Okio and mirror-span branches above,
            // so one with a RecyclerView frame and an okio frame is logged as the Okio case; it is
            // dropped in either case.
            if (isRecyclerViewInconsistencyCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed RecyclerView layout inconsistency IndexOutOfBoundsException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isTransitionFileNotFoundCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed transition FileNotFoundException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            if (isBadNotificationCrash(throwable)) {
                Log.w("Mama567Hilt", "Suppressed BadNotificationException / RemoteServiceException: ${throwable.message}")
                return@setDefaultUncaughtExceptionHandler
            }
            // Forward all other crashes to the previous default crash handler
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * generateSequence walks the throwable and then each cause until the cause is null; a null
     * throwable gives an empty sequence, so any returns false, and the same holds for every
     * predicate below built this way.
     */
    private fun isMissingWebViewCrash(throwable: Throwable?): Boolean {
        return generateSequence(throwable) { it.cause }.any { t ->
            val className = t.javaClass.name
            val msg = t.message ?: ""
            // Example: an InflateException whose message says nothing of WebView but whose trace
            // has a frame in android.webkit.WebView matches; an InflateException with neither
            // returns false unless a cause matches.
            className.contains("MissingWebViewPackageException", ignoreCase = true) ||
            msg.contains("MissingWebViewPackageException", ignoreCase = true) ||
            (className.contains("InflateException", ignoreCase = true) && 
                (msg.contains("WebView", ignoreCase = true) || t.stackTrace.any { it.className.contains("WebView", ignoreCase = true) })) ||
            msg.contains("Failed to load WebView provider", ignoreCase = true) ||
            msg.contains("No WebView installed", ignoreCase = true)
        }
    }

    private fun isCannotDeliverBroadcastException(throwable: Throwable?): Boolean {
        return generateSequence(throwable) { it.cause }.any { t ->
            val className = t.javaClass.name
            val msg = t.message ?: ""
            // Both text tests ignore case, so a message reading Cannot deliver broadcast matches
            // as well, on any exception type.
            className.contains("CannotDeliverBroadcastException", ignoreCase = true) ||
            msg.contains("CannotDeliverBroadcastException", ignoreCase = true) ||
            msg.contains("cannot deliver broadcast", ignoreCase = true)
        }
    }

    private fun isDisplayContentMoveStackCrash(throwable: Throwable?): Boolean {
        // Example: a NullPointerException with a frame whose class contains DisplayContent and
        // whose method contains moveStack matches; an IllegalStateException with the same frame
        // does not.
        return generateSequence(throwable) { it.cause }.any { t ->
            val msg = t.message ?: ""
            // Match NullPointerException whose stack trace or message mentions DisplayContent.moveStack
            val isInNpe = (t is NullPointerException) && 
                (msg.contains("com.android.server.wm.DisplayContent.moveStack", ignoreCase = true) || 
                 msg.contains("DisplayContent.moveStack", ignoreCase = true) || 
                 t.stackTrace.any { it.className.contains("DisplayContent", ignoreCase = true) && it.methodName.contains("moveStack", ignoreCase = true) })
            // The NullPointerException test governs every clause, so a matching message on any
            // other exception type still returns false.
            isInNpe
        }
    }

    private fun isChromiumLayerCrash(throwable: Throwable?): Boolean {
        return generateSequence(throwable) { it.cause }.any { t ->
            val className = t.javaClass.name
            // Any element whose message contains has context 0 matches, whatever its type or
            // frames; the class-name tests catch the Chromium uncaught-exception wrapper class.
            val msg = t.message ?: ""
            // Check each throwable in the cause chain for Chromium signatures
            className.contains("org.chromium.base.JniAndroid\$UncaughtExceptionException", ignoreCase = true) ||
            className.contains("JniAndroid\$UncaughtExceptionException", ignoreCase = true) ||
            msg.contains("Unable to create layer for WebView", ignoreCase = true) ||
            msg.contains("has context 0", ignoreCase = true) ||
            t.stackTrace.any { it.className.contains("chromium", ignoreCase = true) } && msg.contains("has context 0", ignoreCase = true)
        }
    }

    /**
     * Both conditions must hold on the same element of the chain, so an error type on one
     * throwable and a matching frame on its cause do not combine.
     */
    private fun isGmsVerifyError(throwable: Throwable?): Boolean {
        return generateSequence(throwable) { it.cause }.any { t ->
            val isVerifyOrNoClassDef = t is java.lang.VerifyError || t is NoClassDefFoundError ||
                    t.javaClass.name.contains("VerifyError", ignoreCase = true) ||
                    t.javaClass.name.contains("NoClassDefFoundError", ignoreCase = true)

            // The gms package test on frame class names is case-sensitive, unlike the other tests
            // in this method.
            val isInternalDex = t.message?.contains("Invalid descriptor", ignoreCase = true) == true ||
                    t.stackTrace.any {
                        it.className.contains("com.google.android.gms") ||
                                it.methodName.contains("dispatchTransaction", ignoreCase = true)
                    }

            // Example: a NoClassDefFoundError raised from app code with no gms or
            // dispatchTransaction frame and no Invalid descriptor message returns false and moves
            // on to the later checks.
            isVerifyOrNoClassDef && isInternalDex
        }
    }

    /**
     * These private wrappers forward to the companion versions of the same name with the same
     * argument, so the handler can call each check the same way.
     */
    private fun isConscryptBioCrash(throwable: Throwable?) = Companion.isConscryptBioCrash(throwable)
    private fun isAutofillTimeoutCrash(throwable: Throwable?) = Companion.isAutofillTimeoutCrash(throwable)
    private fun isViewPagerPointerIndexCrash(throwable: Throwable?) = Companion.isViewPagerPointerIndexCrash(throwable)

/**
 * Calls the two-argument companion overload, so the handler's real thread takes part in the match.
 */
private fun isFinalizerWatchdogCrash(thread: Thread?, throwable: Throwable?) =
        Companion.isFinalizerWatchdogCrash(thread, throwable)

    /**
     * Only frames are tested, so any exception type qualifies. Example: a NullPointerException
     * with a frame android.os.Process.getProcessGroup matches, since the Process and
     * getProcessGroup tests apply to the same frame.
     */
    private fun isVivoSuperviserCrash(throwable: Throwable?): Boolean {
        return generateSequence(throwable) { it.cause }.any { t ->
            t.stackTrace.any { element ->
                val className = element.className
                val methodName = element.methodName
                className.contains("LooperMessageSuperviser", ignoreCase = true) ||
                methodName.contains("uploadLongTimeMessage", ignoreCase = true) ||
                className.contains("Process", ignoreCase = true) && methodName.contains("getProcessGroup", ignoreCase = true)
            }
        }
    }

/**
 * Only a ClassCastException qualifies, and AwContents must appear in its message or in one of its
 * own frames' class names.
 */
private fun isWebViewAwContentsCrash(throwable: Throwable?): Boolean {
        return generateSequence(throwable) { it.cause }.any { t ->
            t is ClassCastException && (
                t.message?.contains("AwContents", ignoreCase = true) == true ||
                t.stackTrace.any { it.className.contains("AwContents", ignoreCase = true) }
            )
        }
    }

    private fun isBadParcelableCrash(throwable: Throwable?) = Companion.isBadParcelableCrash(throwable)
    private fun isOkioEmptyBufferCrash(throwable: Throwable?) = Companion.isOkioEmptyBufferCrash(throwable)
    private fun isBinderDeathLinkCrash(throwable: Throwable?) = Companion.isBinderDeathLinkCrash(throwable)
    private fun isSystemResourceNotFoundCrash(throwable: Throwable?) = Companion.isSystemResourceNotFoundCrash(throwable)
    private fun isWebViewResourceNotFoundCrash(throwable: Throwable?) = Companion.isWebViewResourceNotFoundCrash(throwable)
    private fun isForceUniformHeightCrash(throwable: Throwable?) = Companion.isForceUniformHeightCrash(throwable)
    private fun isMiuiMirrorSpanCrash(throwable: Throwable?) = Companion.isMiuiMirrorSpanCrash(throwable)
    private fun isRecyclerViewInconsistencyCrash(throwable: Throwable?) = Companion.isRecyclerViewInconsistencyCrash(throwable)
    private fun isTransitionFileNotFoundCrash(throwable: Throwable?) = Companion.isTransitionFileNotFoundCrash(throwable)
    private fun isBadNotificationCrash(throwable: Throwable?) = Companion.isBadNotificationCrash(throwable)

    /**
     * These predicates hold no state and can be called without an instance. The handler calls
     * isAsyncDrawableCacheCrash, isInputChannelNotInitializedCrash, isBadTokenCrash,
     * isDeadSystemException and isDatabaseFullCrash directly, and reaches most of the others
     * through the wrappers above.
     */
    companion object {
        fun isAsyncDrawableCacheCrash(throwable: Throwable?): Boolean {
            // Both flags accumulate across the whole cause chain, so the modification exception
            // and the cache signature may come from different throwables. For example, an outer
            // exception with an AsyncDrawableCache frame wrapping a
            // ConcurrentModificationException returns true.
            var hasCme = false
            var hasMtkCacheSignature = false
            for (t in generateSequence(throwable) { it.cause }) {
                val className = t.javaClass.name
                val msg = t.message ?: ""

                // The name test also catches classes whose names merely contain
                // ConcurrentModificationException, not only subclasses.
                if (t is ConcurrentModificationException || className.contains("ConcurrentModificationException", ignoreCase = true)) {
                    hasCme = true
                }

                // The signature test is wide: a message that only mentions LayoutInflater or
                // clearCache sets the flag on its own, so a ConcurrentModificationException from a
                // LayoutInflater path matches on the first element.
                if (msg.contains("com.mediatek.res.AsyncDrawableCache", ignoreCase = true) ||
                    msg.contains("AsyncDrawableCache", ignoreCase = true) ||
                    msg.contains("clearCache", ignoreCase = true) ||
                    msg.contains("ConfigurationBoundResourceCache", ignoreCase = true) ||
                    msg.contains("LayoutInflater", ignoreCase = true) ||
                    t.stackTrace.any {
                        val cn = it.className
                        val mn = it.methodName
                        cn.contains("AsyncDrawableCache", ignoreCase = true) ||
                        cn.contains("ConfigurationBoundResourceCache", ignoreCase = true) ||
                        mn.contains("clearCache", ignoreCase = true)
                    }
                ) {
                    hasMtkCacheSignature = true
                }

                // Checked after each element, so the walk stops as soon as both flags have been
                // set, by the same throwable or by different ones.
                if (hasCme && hasMtkCacheSignature) {
                    return true
                }
            }
            // Reached when the chain ends without both flags, including a null throwable, which
            // yields no elements.
            return false
        }

        fun isInputChannelNotInitializedCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val msg = t.message ?: ""
                // RuntimeException also admits subclasses such as IllegalStateException. Example:
                // an IllegalStateException with a frame InputEventReceiver.nativeInit matches even
                // when its message is empty.
                t is RuntimeException && (msg.contains("InputChannel is not initialized", ignoreCase = true) || t.stackTrace.any { it.className.contains("InputEventReceiver", true) && it.methodName.contains("nativeInit", true) })
            }
        }

        fun isBadTokenCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // The type and the message must both fit. Example: a BadTokenException whose
                // message contains token null is not valid matches, while one with any other
                // message returns false.
                val msg = t.message ?: ""
                (t is WindowManager.BadTokenException ||
                    className.contains("BadTokenException", ignoreCase = true)) &&
                (msg.contains("token null is not valid", ignoreCase = true) ||
                    msg.contains("has too many windows", ignoreCase = true) ||
                    msg.contains("is your activity running", ignoreCase = true))
            }
        }

        // A message containing bio == null or ssl == null matches on any exception type; otherwise
        // it takes a NullPointerException with a conscrypt or NativeCrypto frame whose message
        // contains null.
        fun isConscryptBioCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val msg = t.message ?: ""
                (msg.contains("bio == null", ignoreCase = true) || msg.contains("ssl == null", ignoreCase = true)) ||
                (t is NullPointerException && t.stackTrace.any { it.className.contains("conscrypt", ignoreCase = true) || it.className.contains("NativeCrypto", ignoreCase = true) } && msg.contains("null", ignoreCase = true))
            }
        }

        fun isDeadSystemException(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                val msg = t.message ?: ""
                // Because of the SDK guard, the DeadSystemException type test runs only from API
                // 24, where that class exists; on older devices the class-name tests below still
                // apply.
                val isDeadSysApi24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && t is DeadSystemException
                val isDeadObjectException = t is DeadObjectException
                // Computed for each element of the chain from that element's own frames, so a
                // BinderProxy frame on a cause does not enable the gated frame tests for the outer
                // throwable.
                val hasBinderFrame = t.stackTrace.any { it.className.contains("BinderProxy", true) }

                // A frame matching any of these pairs, or any class containing "Oplus", is enough
                // by itself, whatever the throwable's type; the service-create, service-stop and
                // destroy-activity frames count only when the trace also has a BinderProxy frame.
                val matchesTarget = { te: StackTraceElement ->
                    te.className.contains("ActivityClient", true) && te.methodName.contains("activityStopped", true) ||
                    te.className.contains("ActivityClient", true) && te.methodName.contains("reportSizeConfigurations", true) ||
                    te.className.contains("Oplus", true) ||
                    te.methodName.contains("updateActivitySpecificConfig", true) ||
                    te.methodName.contains("reportSizeConfigurations", true) ||
                    te.className.contains("ActivityThread", true) && te.methodName.contains("handleSleeping", true) ||
                    hasBinderFrame && te.className.contains("ActivityThread", true) && te.methodName.contains("handleCreateService", true) ||
                    hasBinderFrame && te.className.contains("ActivityThread", true) && te.methodName.contains("handleStopService", true) ||
                    hasBinderFrame && te.className.contains("ActivityThread", true) && te.methodName.contains("handleDestroyActivity", true) ||
                    te.className.contains("ActivityThread", true) && te.methodName.contains("handleUnbindService", true) ||
                    te.className.contains("AutofillManager", true) && te.methodName.contains("ensureServiceClientAddedIfNeededLocked", true) ||
                    te.className.contains("DeadSystemException", true) ||
                    hasBinderFrame && te.methodName.contains("handleCreateService", true) ||
                    hasBinderFrame && te.methodName.contains("handleStopService", true) ||
                    hasBinderFrame && te.methodName.contains("handleDestroyActivity", true) ||
                    te.methodName.contains("handleUnbindService", true) ||
                    te.methodName.contains("ensureServiceClientAddedIfNeededLocked", true) ||
                    te.fileName?.contains("DeadSystemException", true) == true
                }

                // Any single frame passing matchesTarget is enough, whatever the throwable's type.
                val isOplusOrOnePlusCrash = t.stackTrace.any { matchesTarget(it) }

                // The message tests, unlike the gated frame tests, need no BinderProxy frame.
                // Example: an IllegalStateException whose message contains handleStopService
                // matches, and so does any exception whose message contains The system has died.
                isDeadSysApi24 || isDeadObjectException ||
                className.contains("DeadSystemException", ignoreCase = true) ||
                className.contains("DeadSystemRuntimeException", ignoreCase = true) ||
                className.contains("DeadObjectException", ignoreCase = true) ||
                className.contains("TransactionTooLargeException", ignoreCase = true) ||
                className.contains("OplusActivityClientExtImpl", ignoreCase = true) ||
                className.contains("OplusActivityClient", ignoreCase = true) ||
                msg.contains("DeadSystemException", ignoreCase = true) ||
                msg.contains("DeadObjectException", ignoreCase = true) ||
                msg.contains("TransactionTooLargeException", ignoreCase = true) ||
                msg.contains("The system has died", ignoreCase = true) ||
                msg.contains("reportSizeConfigurations", ignoreCase = true) ||
                msg.contains("updateActivitySpecificConfig", ignoreCase = true) ||
                msg.contains("ActivityClient.activityStopped", ignoreCase = true) ||
                msg.contains("ActivityClient.reportSizeConfigurations", ignoreCase = true) ||
                msg.contains("OplusActivityClientExtImpl", ignoreCase = true) ||
                msg.contains("OplusActivityClient", ignoreCase = true) ||
                msg.contains("handleSleeping", ignoreCase = true) ||
                msg.contains("handleCreateService", ignoreCase = true) ||
                msg.contains("handleStopService", ignoreCase = true) ||
                msg.contains("handleDestroyActivity", ignoreCase = true) ||
                msg.contains("handleUnbindService", ignoreCase = true) ||
                msg.contains("ensureServiceClientAddedIfNeededLocked", ignoreCase = true) ||
                isOplusOrOnePlusCrash
            }
        }

        fun isAutofillTimeoutCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // Example: a TimeoutException with an AutofillManager frame matches, as does any
                // element whose message contains Not called in 5000ms or whose trace has an
                // ensureServiceClientAddedIfNeededLocked frame, whatever its type.
                val msg = t.message ?: ""
                (className.contains("TimeoutException", ignoreCase = true) &&
                    t.stackTrace.any { trace ->
                        trace.className.contains("AutofillManager", ignoreCase = true) ||
                        trace.className.contains("SyncResultReceiver", ignoreCase = true)
                    }) ||
                className.contains("SyncResultReceiver", ignoreCase = true) ||
                msg.contains("Not called in 5000ms", ignoreCase = true) ||
                msg.contains("ensureServiceClientAddedIfNeededLocked", ignoreCase = true) ||
                t.stackTrace.any { it.methodName.contains("ensureServiceClientAddedIfNeededLocked", ignoreCase = true) }
            }
        }

        fun isFinalizerWatchdogCrash(thread: Thread?, throwable: Throwable?): Boolean {
            // A null thread or thread name gives false; otherwise any name containing Finalizer
            // sets it.
            val isDaemonThread = thread?.name?.contains("FinalizerWatchdogDaemon", ignoreCase = true) == true ||
                thread?.name?.contains("FinalizerDaemon", ignoreCase = true) == true ||
                thread?.name?.contains("Finalizer", ignoreCase = true) == true
            // The thread test is worked out once, while the exception tests are applied to each
            // element of the chain.
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                val msg = t.message ?: ""
                // Any throwable other than a socket timeout whose message contains "timed out"
                // qualifies here, not only TimeoutException subclasses.
                val fm = t !is java.net.SocketTimeoutException && (className.contains("TimeoutException", ignoreCase = true) || msg.contains("timed out", ignoreCase = true) || msg.contains("timed out after 10 seconds", ignoreCase = true))
                // Example: a TimeoutException on a thread named FinalizerWatchdogDaemon matches
                // whatever its frames; on a worker thread, an IOException whose message contains
                // timed out matches only with a frame such as SQLiteConnection or one of the
                // listed message markers.
                fm && (
                    isDaemonThread ||
                    t.stackTrace.any { 
                        it.className.contains("FinalizerWatchdogDaemon", ignoreCase = true) || 
                        it.className.contains("FinalizerDaemon", ignoreCase = true) ||
                        it.className.contains("TextClassificationManager", ignoreCase = true) ||
                        it.className.contains("LoadedApk", ignoreCase = true) ||
                        it.methodName.equals("getApplication", ignoreCase = true) ||
                        it.className.contains("ChatDao", ignoreCase = true) ||
                        it.className.contains("VirtualRefBasePtr", ignoreCase = true) ||
                        it.methodName.contains("nDecStrong", ignoreCase = true) ||
                        it.className.contains("SQLiteConnection", ignoreCase = true) ||
                        it.methodName.contains("nativeClose", ignoreCase = true) ||
                        // Conscrypt / OpenSSLDigestContext frames
                        it.className.contains("NativeCrypto", ignoreCase = true) ||
                        it.className.contains("OpenSSLDigestContext", ignoreCase = true) ||
                        it.className.contains("conscrypt", ignoreCase = true) ||
                        it.className.contains("Daemons", ignoreCase = true) ||
                        it.methodName.contains("EVP_MD_CTX_destroy", ignoreCase = true) ||
                        it.methodName.contains("doFinalize", ignoreCase = true) ||
                        it.methodName.equals("finalize", ignoreCase = true)
                    } ||
                    msg.contains("TextClassificationManager", ignoreCase = true) ||
                    msg.contains("LoadedApk", ignoreCase = true) ||
                    msg.contains("getApplication", ignoreCase = true) ||
                    msg.contains("ChatDao", ignoreCase = true) ||
                    msg.contains("VirtualRefBasePtr", ignoreCase = true) ||
                    msg.contains("nDecStrong", ignoreCase = true) ||
                    msg.contains("SQLiteConnection", ignoreCase = true) ||
                    msg.contains("nativeClose", ignoreCase = true) ||
                    // Conscrypt signatures in the message
                    msg.contains("NativeCrypto", ignoreCase = true) ||
                    msg.contains("OpenSSLDigestContext", ignoreCase = true) ||
                    msg.contains("conscrypt", ignoreCase = true) ||
                    msg.contains("EVP_MD_CTX_destroy", ignoreCase = true) ||
                    msg.contains("timed out after 10 seconds", ignoreCase = true) ||
                    // Finalizer daemon names in the message
                    msg.contains("FinalizerWatchdogDaemon", ignoreCase = true) ||
                    msg.contains("FinalizerDaemon", ignoreCase = true)
                )
            }
        }

        fun isFinalizerWatchdogCrash(throwable: Throwable?): Boolean {
            // With a null thread, the thread-name test is false, so only frames and messages can
            // decide the match.
            return isFinalizerWatchdogCrash(null, throwable)
        }

        fun isBadParcelableCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                val msg = t.message ?: ""
                // Example: any exception whose class name contains BadParcelableException matches;
                // an IllegalStateException matches only with a Parcel recycled message or a Parcel
                // frame whose method contains recycle.
                className.contains("BadParcelableException", ignoreCase = true) ||
                msg.contains("ClassNotFoundException when unmarshalling", ignoreCase = true) ||
                msg.contains("Unmarshalling unknown type code", ignoreCase = true) ||
                msg.contains("Parcel recycled earlier than expected", ignoreCase = true) ||
                (t is IllegalStateException && (msg.contains("Parcel recycled", ignoreCase = true) || t.stackTrace.any { it.className.contains("Parcel", ignoreCase = true) && it.methodName.contains("recycle", ignoreCase = true) })) ||
                msg.contains("Parcel: Class not found when unmarshalling", ignoreCase = true)
            }
        }

        fun isOkioEmptyBufferCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so
                // the is test already admits it. Example: a message containing size=0, offset=0
                // and byteCount=8 matches, because all three markers are present.
                val msg = t.message ?: ""
                (t is IndexOutOfBoundsException || 
                 className.contains("IndexOutOfBoundsException", ignoreCase = true) || 
                 className.contains("ArrayIndexOutOfBoundsException", ignoreCase = true)) &&
                ((msg.contains("size=0", ignoreCase = true) && msg.contains("offset=0", ignoreCase = true) && msg.contains("byteCount=", ignoreCase = true)) ||
                 msg.contains("readUtf8Line", ignoreCase = true) ||
                 t.stackTrace.any { it.className.contains("okio", ignoreCase = true) || it.methodName.contains("readUtf8Line", ignoreCase = true) })
            }
        }

        fun isBinderDeathLinkCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                val msg = t.message ?: ""
                // Both the type test and the name test also admit classes whose names merely
                // contain NoSuchElementException.
                val isNoSuchElement = t is NoSuchElementException || className.contains("NoSuchElementException", ignoreCase = true)
                val hasDeathLinkMessage = msg.contains("Death link does not exist", ignoreCase = true) || msg.contains("NAME_NOT_FOUND", ignoreCase = true)
                // Any class containing Binder counts, so BinderProxy frames pass as well; the
                // method must be linkToDeath or unlinkToDeath.
                val hasBinderDeathFrame = t.stackTrace.any {
                    (it.className.contains("BinderProxy", ignoreCase = true) || it.className.contains("Binder", ignoreCase = true)) &&
                    (it.methodName.contains("unlinkToDeath", ignoreCase = true) || it.methodName.contains("linkToDeath", ignoreCase = true))
                }
                (isNoSuchElement && (hasDeathLinkMessage || hasBinderDeathFrame)) ||
                (hasDeathLinkMessage && hasBinderDeathFrame)
            }
        }

        fun isSystemResourceNotFoundCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // Example: a NotFoundException with a frame Resources.getValueForDensity matches
                // whatever its message; the name test admits any class whose name contains
                // NotFoundException.
                val msg = t.message ?: ""
                (t is Resources.NotFoundException || className.contains("Resources\$NotFoundException", ignoreCase = true) || className.contains("NotFoundException", ignoreCase = true)) &&
                (msg.contains("Resource ID #0x1", ignoreCase = true) || msg.contains("Resource ID #0x01", ignoreCase = true) || msg.contains("0x10", ignoreCase = true) || msg.contains("getValueForDensity", ignoreCase = true) ||
                 t.stackTrace.any { it.className.contains("Resources", ignoreCase = true) && it.methodName.contains("getValueForDensity", ignoreCase = true) })
            }
        }

        fun isWebViewResourceNotFoundCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // Any NotFoundException whose message contains ResourcesImpl matches, so the two
                // longer redirect strings are special cases of it; a frame in chromium or
                // android.webkit also suffices.
                val msg = t.message ?: ""
                (t is Resources.NotFoundException || className.contains("Resources\$NotFoundException", ignoreCase = true) || className.contains("NotFoundException", ignoreCase = true)) &&
                (msg.contains("failed to redirect ResourcesImpl", ignoreCase = true) || msg.contains("redirect ResourcesImpl", ignoreCase = true) || msg.contains("ResourcesImpl", ignoreCase = true) ||
                 t.stackTrace.any { it.className.contains("chromium", ignoreCase = true) || it.className.contains("android.webkit", ignoreCase = true) || it.methodName.contains("redirectResourcesToImpl", ignoreCase = true) })
            }
        }

        fun isForceUniformHeightCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // Example: a NullPointerException with a frame LinearLayout.measureVertical
                // matches; one whose message mentions getVisibility needs a LinearLayout frame of
                // any method.
                val msg = t.message ?: ""
                (t is NullPointerException || className.contains("NullPointerException", ignoreCase = true)) &&
                (
                    t.stackTrace.any { it.className.contains("LinearLayout", ignoreCase = true) && (it.methodName.contains("forceUniformHeight", ignoreCase = true) || it.methodName.contains("forceUniformWidth", ignoreCase = true) || it.methodName.contains("measureHorizontal", ignoreCase = true) || it.methodName.contains("measureVertical", ignoreCase = true)) } ||
                    ((msg.contains("getVisibility", ignoreCase = true) || msg.contains("forceUniformHeight", ignoreCase = true)) &&
                        t.stackTrace.any { it.className.contains("LinearLayout", ignoreCase = true) })
                )
            }
        }

        fun isMiuiMirrorSpanCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // The setSpan message must also contain ends beyond length or beyond length 0;
                // otherwise one frame whose class contains any of the listed strings is enough.
                val msg = t.message ?: ""
                (t is IndexOutOfBoundsException || className.contains("IndexOutOfBoundsException", ignoreCase = true)) &&
                (
                    (msg.contains("setSpan", ignoreCase = true) && (msg.contains("ends beyond length", ignoreCase = true) || msg.contains("beyond length 0", ignoreCase = true))) ||
                    t.stackTrace.any { it.className.contains("com.xiaomi.mirror", ignoreCase = true) || it.className.contains("MiuiMirrorImpl", ignoreCase = true) || it.className.contains("miui", ignoreCase = true) || it.className.contains("xiaomi", ignoreCase = true) }
                )
            }
        }

        fun isRecyclerViewInconsistencyCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // Example: an IndexOutOfBoundsException whose message contains Inconsistency
                // detected matches even with no RecyclerView frame; with no such message, it needs
                // one of the three named RecyclerView methods in its trace.
                val msg = t.message ?: ""
                (t is IndexOutOfBoundsException || className.contains("IndexOutOfBoundsException", ignoreCase = true)) &&
                ((msg.contains("Inconsistency detected", ignoreCase = true) || msg.contains("Invalid view holder adapter position", ignoreCase = true)) ||
                 t.stackTrace.any { it.className.contains("RecyclerView", ignoreCase = true) && (it.methodName.contains("validateViewHolderForOffsetPosition", ignoreCase = true) || it.methodName.contains("tryGetViewHolderForPositionByDeadline", ignoreCase = true) || it.methodName.contains("onLayoutChildren", ignoreCase = true)) })
            }
        }

        fun isTransitionFileNotFoundCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                // Any FileNotFoundException whose message contains transition matches, e.g. a path
                // under res/transition other than fade.xml.
                val msg = t.message ?: ""
                (t is FileNotFoundException || className.contains("FileNotFoundException", ignoreCase = true)) &&
                (msg.contains("res/transition/fade.xml", ignoreCase = true) || msg.contains("transition", ignoreCase = true))
            }
        }

        fun isBadNotificationCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                val msg = t.message ?: ""
                // A class name containing RemoteServiceException is enough on its own, whatever
                // the message says.
                className.contains("RemoteServiceException", ignoreCase = true) || className.contains("BadNotificationException", ignoreCase = true) ||
                msg.contains("Bad notification", ignoreCase = true) ||
                msg.contains("Couldn't inflate contentViews", ignoreCase = true)
            }
        }

        fun isDatabaseFullCrash(throwable: Throwable?): Boolean {
            return generateSequence(throwable) { it.cause }.any { t ->
                val className = t.javaClass.name
                val msg = t.message ?: ""
                // SQLiteDiskIOException also matches by name, and so does a message saying
                // database or disk is full on any exception type.
                className.contains("SQLiteFullException", ignoreCase = true) ||
                className.contains("SQLiteDiskIOException", ignoreCase = true) ||
                msg.contains("database or disk is full", ignoreCase = true)
            }
        }

        fun isViewPagerPointerIndexCrash(throwable: Throwable?): Boolean {
            // A null message falls back to false through the elvis operator; subclasses of
            // IllegalArgumentException also qualify.
            return generateSequence(throwable) { it.cause }.any { t ->
                t is IllegalArgumentException &&
                    (t.message?.contains("pointerIndex out of range", ignoreCase = true) ?: false)
            }
        }
    }
}
