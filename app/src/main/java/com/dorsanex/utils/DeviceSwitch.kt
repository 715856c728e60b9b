package com.dorsanex.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.dorsanex.ui.activity.register_flow.NumberActivity

/**
 * Single-active-device handling: the backend returns status 7 with an `activeDeviceName`
 * that says which device holds the active session. The user is sent to the NumberActivity
 * login screen with a warning about where the active session lives.
 */
object DeviceSwitch {

    private var app: Application? = null

    /** Single-show guard: once true, further status-7 responses are ignored until
     *  [done] clears it. */
    @Volatile
    var pending: Boolean = false
        private set

    fun init(app: Application) {
        this.app = app
    }

    /** Inspects a raw API response body for the status-7 envelope. */
    fun inspect(body: String) {
        // Cheap checks first: a pending popup swallows every deny response.
        if (pending || !body.contains("\"status\":7")) return
        // A missing or unmatched activeDeviceName yields an empty string, and the login screen
        // still opens.
        val activeDeviceName = Regex("\"activeDeviceName\":\"([^\"]*)\"")
            .find(body)?.groupValues?.get(1).orEmpty()
        // Set before posting, so a second status-7 body arriving before the main-thread task runs
        // is ignored.
        pending = true

        // Starting the activity is posted to the main looper because inspect may be called from a
        // network thread.
        Handler(Looper.getMainLooper()).post {
            // If init was never called, nothing opens, yet pending stays set until done().
            app?.let { openNumberScreen(it, activeDeviceName) }
        }
    }

    fun openNumberScreen(context: Context, activeDeviceName: String) {
        pending = true  // re-armed here too: openNumberScreen can be reached directly

        val appCtx = context.applicationContext

        // The session is dead, so the saved token is dropped and the user is marked logged out.
        AppPreference(appCtx).saveString("userToken", "")
        Constants.ISLOGIN = false

        val intent = Intent(context, NumberActivity::class.java).apply {
            putExtra("ShouldShowPopup", true)
            putExtra(
                "ExitingNumber",
                AppPreference(appCtx).getString("userLoginMobile")
            )
            putExtra(
                "FirstName",
                AppPreference(appCtx).getString("userLoginName")
            )
            putExtra("ActiveElsewhere", true)
            putExtra("ActiveDeviceName", activeDeviceName)
            // NEW_TASK allows starting from an application context; CLEAR_TASK drops the back
            // stack so logged-in screens can't be returned to.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

    /** Clears the single-show guard so the popup can fire again. */
    fun done() {
        pending = false
    }
}
