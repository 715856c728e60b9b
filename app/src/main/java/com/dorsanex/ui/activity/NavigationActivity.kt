/*
 * Runs the signed-in shell around the navigation host: a bottom bar whose tab highlight follows
 * the current destination, a drawer of menu links and settings, and badges for wallet balance,
 * notifications and pending chat messages. The badges follow LiveData from the shared view models.
 * Chat counts are refreshed on resume, on chat pushes while started, and once for a tapped chat
 * push. Back closes the drawer, then pops the stack, and on the start destination needs a second
 * press to exit.
 */
package com.dorsanex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorsanex.R
import com.dorsanex.databinding.ActivityNavigationBinding
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.Constants
import com.dorsanex.utils.FirebaseMessageNotifier
import com.dorsanex.utils.Status
import com.dorsanex.utils.Utils
import com.dorsanex.utils.navigateSafely
import com.dorsanex.chat.ChatActivity
import com.dorsanex.chat.modal.ChatMessageReq
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** The signed-in dashboard: hosts the dashboard fragments of mama_nav_graph. */
@AndroidEntryPoint(BaseActivity::class)
class NavigationActivity : Hilt_NavigationActivity() {

    lateinit var binding: ActivityNavigationBinding
    private lateinit var navController: NavController

    /** When back was last pressed on the start destination; a second press within 2 s exits. */
    private var backPressedAt = 0L

    /** Bottom-bar tabs by the destination each opens. */
    private val tabs by lazy {
        // Lazy because binding exists only after onCreate inflates it, so the first use must come
        // after that.
        binding.mainLayout.run {
            mapOf(R.id.myBidHistoryFragment to llMyBid, R.id.passbookFragment to llPassBook, R.id.fundsFragment to llFund)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The container must host a NavHostFragment; the cast throws otherwise.
        navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        // Clears every tab, then highlights the one mapped to the new destination; a destination
        // not in the map, home included, leaves none highlighted.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            removeSelectionTab()
            tabs[destination.id]?.setBackgroundColor(ContextCompat.getColor(this, R.color.dash_tab_selected))
        }

        val main = binding.mainLayout
        main.ivToggle.setOnClickListener { binding.drawer.openDrawer(GravityCompat.START) }
        main.imgNotification1.setOnClickListener { navController.navigateSafely(R.id.notificationFragment) }
        // Pops back to home and keeps it (inclusive is false), dropping everything stacked above
        // it.
        main.cvHome.setOnClickListener { navController.popBackStack(R.id.homePageFragment, false) }
        tabs.forEach { (destination, tab) -> tab.setOnClickListener { navController.navigateSafely(destination) } }

        // The balance is shown through Double.toString, so 150.0 appears as "150.0".
        mainVm.currentWalletBalanceLiveData.observe(this) { balance ->
            main.llWallet.tvWalletAmount.text = getString(R.string.wallet_balance_format, balance.toString())
        }
        // saveHomeData posts {"status":1,"data":count} with each home load.
        mainVm.notificationCounterLiveData.observe(this) { state ->
            if (state?.status != Status.SUCCESS) return@observe
            // A missing or non-numeric "data" falls back to 0, which hides the badge.
            Constants.notificationCounter = runCatching { state.data!!.get("data").asInt }.getOrDefault(0)
            main.tvNotificationCounter.text = Constants.notificationCounter.toString()
            main.tvNotificationCounter.visibility = if (Constants.notificationCounter > 0) View.VISIBLE else View.GONE
        }

        main.llChat.setOnClickListener { startActivity(Intent(this, ChatActivity::class.java)) }
        chatVm.pendingMessageLiveData.observe(this) { state ->
            if (state?.status != Status.SUCCESS) return@observe
            // Uses the same pattern: an unreadable pendingMessageCount becomes 0 and the chat
            // badge is hidden.
            Constants.CHATPENDINGCOUNT = runCatching { state.data!!.get("pendingMessageCount").asInt }.getOrDefault(0)
            main.tvChatCount.text = Constants.CHATPENDINGCOUNT.toString()
            main.tvChatCount.visibility = if (Constants.CHATPENDINGCOUNT > 0) View.VISIBLE else View.GONE
        }

        // Pushes while the dashboard is open: a chat message refreshes the chat badge.
        lifecycleScope.launch {
            // Collects only while started; pushes that arrive while stopped are missed here, and
            // the count is fetched again in onResume.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FirebaseMessageNotifier.messageEvents.collect { type ->
                    if (type == "new_message") refreshChatCount()
                }
            }
        }
        // A tapped push's type, saved by SplashActivity, is read once: a chat message opens the chat.
        val tappedType = appPreference.getString(Constants.NOTIFICATION_TYPE)
        // Cleared before acting, so a recreated activity does not open the chat again.
        appPreference.saveString(Constants.NOTIFICATION_TYPE, "")
        // Goes through the chat button's own listener, which is set above, so the listener must be
        // attached before this line runs.
        if (tappedType == "new_message") main.llChat.performClick()

        setUpDrawer()

        // The order matters: the drawer closes first, then the nav stack pops, and only on the
        // start destination does the two-second rule apply. Example: a press at 10,000 ms shows
        // the toast, and one at 11,500 ms (1,500 < 2,000) finishes; one at 12,500 ms would toast
        // again. Because backPressedAt starts at 0, the first press always toasts.
        onBackPressedDispatcher.addCallback(this) {
            val now = System.currentTimeMillis()
            when {
                binding.drawer.isDrawerOpen(GravityCompat.START) -> binding.drawer.closeDrawer(GravityCompat.START)
                navController.previousBackStackEntry != null -> navController.popBackStack()
                now - backPressedAt < 2_000 -> finish()
                else -> {
                    backPressedAt = now
                    Toast.makeText(this@NavigationActivity, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setUpDrawer() {
        val nav = binding.navLayout
        nav.tvUserName.text = appPreference.getString("userLoginName")
        nav.tvMobile.text = Utils.maskMobile(appPreference.getString("userLoginMobile"))
        nav.tvVersion.text = getString(R.string.version) + " : 5.1.3"
        nav.imgcancle.setOnClickListener { binding.drawer.closeDrawer(GravityCompat.START) }

        mapOf(
            nav.llGamesRates to R.id.gameRateFragment,
            nav.llHowToPay to R.id.howToPlayFragment,
            nav.llSetting to R.id.settingFragment,
            nav.llGeneratePin to R.id.changeMPINFragment,
            nav.llUserIdea to R.id.userIdea,
            // The notice board (title, contact and the terms text) has no other entry.
            nav.llTermsConditions to R.id.noticeboardFragment,
        ).forEach { (row, destination) ->
            row.setOnClickListener {
                binding.drawer.closeDrawer(GravityCompat.START)
                navController.navigateSafely(destination)
            }
        }

        // Charts opens ChartActivity, the tabbed chart screen, rather than a nav destination.
        nav.llChart.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, ChartActivity::class.java))
        }

        nav.llShareApp.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The share text is built from the app name and the package name through the
                // dash_share_text format.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.dash_share_text, getString(R.string.app_name), packageName))
            }
            startActivity(Intent.createChooser(share, getString(R.string.share_application)))
        }

        // The checked state is set before the listener is attached, so restoring it neither saves
        // the value nor switches the night mode.
        nav.modeChange.isChecked = appPreference.getBoolean(Constants.DARK_THEME)
        nav.modeChange.setOnCheckedChangeListener { _, isDark ->
            appPreference.saveBoolean(Constants.DARK_THEME, isDark)
            // Changing the default night mode recreates started activities whose mode differs,
            // this one included.
            AppCompatDelegate.setDefaultNightMode(if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }

        nav.llLogOut.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.START)
            // logoutUser runs only if the dialog's logout action is chosen.
            Alerts.showLogoutDialog(this, onLogoutClick = { loginVm.logoutUser() })
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the dashboard asks for a fresh pending-chat count for the stored
        // userLoginId.
        refreshChatCount()
    }

    private fun refreshChatCount() = chatVm.getPendingMessageCount(ChatMessageReq(appPreference.getString("userLoginId")))

    /** Clears the bottom bar's selected tab (Home has none). */
    fun removeSelectionTab() {
        // Nulls the background of every tab, not only the highlighted one.
        tabs.values.forEach { it.background = null }
    }
}
