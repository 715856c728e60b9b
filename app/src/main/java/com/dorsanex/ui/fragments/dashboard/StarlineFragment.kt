/*
 * Shows the starline market screen: it hides the host's toolbar and bottom navigation, loads the
 * market list and rate types through the host activity's MainViewModel, and lets the user refresh,
 * open result history, or start GameNavigationActivity for a market whose bidding is open. The
 * notification switch is driven by a NotificationToggleState. A user toggle makes the state
 * pending, the fragment's own view model sends the update, and the response either confirms the
 * value (saving it to AppPreference) or rolls it back. renderNotificationSwitch redraws the switch
 * under a flag so that its own checked-change listener ignores programmatic changes.
 */
package com.dorsanex.ui.fragments.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.StarlineMarketAdapter
import com.dorsanex.adapter.StarlineRatesAdapter
import com.dorsanex.databinding.FragmentStarlineBinding
import com.dorsanex.modal.local.NotificationToggleState
import com.dorsanex.modal.local.ResultHistoryType
import com.dorsanex.modal.response.StarlineMarketRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.GameNavigationActivity
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StarlineFragment : Hilt_StarlineFragment() {

    private lateinit var appPreference: AppPreference
    private lateinit var mainVm: MainViewModel
    private lateinit var hostActivity: NavigationActivity
    private lateinit var notificationToggleState: NotificationToggleState
    /**
     * True only while renderNotificationSwitch is setting the switch, so the checked-change
     * listener can tell programmatic updates from user taps.
     */
    private var isRenderingNotificationSwitch = false
    /**
     * This is a separate instance from mainVm, which comes from the host activity. Notification
     * updates are sent and observed here, while market loading goes through mainVm.
     */
    private val fragmentMainVm: MainViewModel by viewModels()

    private lateinit var binding: FragmentStarlineBinding
    /**
     * Blocks repeated taps from starting GameNavigationActivity more than once. It is set on
     * launch and cleared in onResume.
     */
    private var gameLaunchInProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws if the fragment is hosted by any other activity. It must run before
        // mainVm and appPreference are read from the host.
        hostActivity = requireActivity() as NavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        // The fragment container gets a top margin equal to the status bar height. The insets are
        // returned unchanged, so child views still receive them.
        hostActivity.binding.mainLayout.let { mainInclude ->
            ViewCompat.setOnApplyWindowInsetsListener(mainInclude.fragmentContainer) { view, insets ->
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = statusBarHeight
                view.layoutParams = params
                insets
            }
            // This fragment hides the host's chrome but never shows it again.
            mainInclude.toolbar.visibility = View.GONE
            mainInclude.bottomNav.visibility = View.GONE
        }
        binding = FragmentStarlineBinding.inflate(inflater, container, false)
        binding.ivBacks.setDebouncedClickListener {
            // The current destination is passed as the expected one, along with a fallback action
            // to the home page.
            popBackStackSafely(
                expectedDestinationId = R.id.starlineFragment,
                fallbackActionId = R.id.action_starlineFragment_to_homePageFragment
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch defaults to on when no value has been saved yet.
        val isNotificationEnabled = appPreference.getBoolean("starLineNotification", true)
        notificationToggleState = NotificationToggleState(isNotificationEnabled)
        renderNotificationSwitch()
        // LiveData redelivers its latest value to a new observer. A previous market response can
        // therefore be handled again before the response from loadGame arrives. Null values are
        // skipped.
        mainVm.starlineGameLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleStarlineMarketRes(it)
            }
        }
        // The refresh flag is marked on the view model before the market is requested again. The
        // spinner is stopped in both the SUCCESS and ERROR branches.
        binding.refreshStarline.setOnRefreshListener {
            mainVm.setStarLineRefresh()
            loadGame()
        }
        binding.btnHistory.setDebouncedClickListener {
            navigateSafely(
                expectedDestinationId = R.id.starlineFragment,
                actionId = R.id.action_starlineFragment_to_gamesResultHistoryFragment,
                arguments = bundleOf("resultHistoryType" to ResultHistoryType.STARLINE.argumentValue)
            )

        }
        // If request returns an equal state, the toggle is not accepted, and the switch is redrawn
        // back to its displayed value.
        binding.switchMainNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isRenderingNotificationSwitch) return@setOnCheckedChangeListener

            val nextState = notificationToggleState.request(isChecked)
            if (nextState == notificationToggleState) {
                renderNotificationSwitch()
                return@setOnCheckedChangeListener
            }

            this.notificationToggleState = nextState
            renderNotificationSwitch()

            // The request body pairs the stored login id with the requested value.
            val body = JsonObject().apply {
                addProperty("userId", appPreference.getString("userLoginId"))
                addProperty("starLineNotification", isChecked)
            }
            // The key embeds the requested value, for example "starLineNotification-false" when
            // the user turns the switch off.
            fragmentMainVm.updateAppNotification(
                obj = body,
                notificationKey = "starLineNotification-${isChecked}"
            )

        }
        fragmentMainVm.updateAppNotificationLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleUpdateAppNotificationRes(it)
            }
        }

        // Initial load; results arrive through the starlineGameLiveData observer above.
        loadGame()
    }

    private fun loadGame() {
        mainVm.getStarlineMarket()
    }

    private fun handleStarlineMarketRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                binding.refreshStarline.isRefreshing = false
                hostActivity.hide()
                // Throws if a SUCCESS state carries null data.
                val starlineRefRes: StarlineMarketRes = Gson().fromJson<StarlineMarketRes>(
                    response.data!!.toString(),
                    object : TypeToken<StarlineMarketRes>() {}.type
                )
                // Only status 1 fills the lists. Any other status shows the server message in an
                // error dialog.
                if (starlineRefRes.status == 1) {
                    val data = starlineRefRes.data
                    val starlineGameTypes = starlineRefRes.gameTypes
                    // The rates adapter is replaced only when game types are present, so an empty
                    // list leaves the previous rates on screen.
                    if (starlineGameTypes.isNotEmpty()) {
                        val adapter = StarlineRatesAdapter(starlineGameTypes)
                        binding.rvRates.adapter = adapter
                    }

                    val adapter = StarlineMarketAdapter(data)
                    binding.rvStarlineMarket.adapter = adapter

                    // A market with bidStatus true launches the game screen with the item as
                    // "PROVIDER" and "from" set to 1. A closed market shows an info dialog
                    // instead. The isAdded check keeps requireContext from throwing after the
                    // fragment is detached.
                    adapter.onClickItem = { item ->
                        if (item.bidStatus) {
                            if (!gameLaunchInProgress && isAdded) {
                                gameLaunchInProgress = true
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        GameNavigationActivity::class.java
                                    ).apply {
                                        putExtra("PROVIDER", item)
                                        putExtra("from", 1)
                                    })
                            }
                        } else {
                            Alerts.showOtherInfoDialog(requireContext(), item)
                        }
                    }

                } else {
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, starlineRefRes.message)
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                binding.refreshStarline.isRefreshing = false
                hostActivity.hide()
                // Throws if an ERROR state is missing errorImg or message.
                Alerts.showErrorDialog(requireContext(), response.errorImg!!, response.message!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the game screen allows a new launch.
        gameLaunchInProgress = false
    }

    private fun handleUpdateAppNotificationRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val json = response.data
                // A missing or non-numeric status becomes null, and null is handled as a failure
                // in the else branch.
                val status = runCatching { json?.get("status")?.asInt }.getOrNull()
                if (status == 1) {
                    // The pending value from the toggle is preferred. When there is none, the
                    // value is recovered from the response message using the key.
                    val requestedValue = notificationToggleState.pendingValue
                        ?: NotificationToggleState.requestedValue(
                            metadata = response.message,
                            key = "starLineNotification",
                        )
                    // Only the confirmed value is persisted, so the preference never stores a
                    // request that is still unanswered.
                    notificationToggleState = notificationToggleState.confirm(requestedValue)
                    appPreference.saveBoolean(
                        "starLineNotification",
                        notificationToggleState.confirmedValue,
                    )
                    renderNotificationSwitch()
                } else {
                    // Reverts the displayed value to the last confirmed one.
                    notificationToggleState = notificationToggleState.rollback()
                    renderNotificationSwitch()
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        runCatching { json?.get("message")?.asString }.getOrNull()
                            ?: "Unable to update notification setting"
                    )
                }
            }

            Status.LOADING -> {
                hostActivity.show()
                // Locks the switch while the request is in flight so a second toggle cannot be
                // sent.
                renderNotificationSwitch(enabled = false)
            }

            Status.ERROR -> {
                hostActivity.hide()
                // A failed request restores the confirmed value, using a fallback image and text
                // when the state lacks them.
                notificationToggleState = notificationToggleState.rollback()
                renderNotificationSwitch()
                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: "Unable to update notification setting"
                )
            }
        }
    }

    /**
     * By default the switch is enabled only when no update is pending. The LOADING branch also
     * passes false explicitly.
     */
    private fun renderNotificationSwitch(
        enabled: Boolean = !notificationToggleState.isPending,
    ) {
        // Suppresses the checked-change listener while the switch is updated programmatically
        isRenderingNotificationSwitch = true
        // The finally block clears the flag even if setting the switch throws, which would
        // otherwise silence every later user toggle.
        try {
            binding.switchMainNotification.apply {
                isChecked = notificationToggleState.displayedValue
                isEnabled = enabled
            }
        } finally {
            isRenderingNotificationSwitch = false
        }
    }
}
