/*
 * Shows the jackpot market list in a full-screen view with pull-to-refresh, a results-history link
 * and a notification switch. It also launches a game screen when an open market is tapped. Market
 * data comes from the host activity's shared MainViewModel: the observer is registered before
 * getJackpotMarket runs, and each DataState drives the loader, the list or an error dialog. The
 * switch is updated before the server replies: NotificationToggleState records the requested
 * value, a fragment-scoped view model sends it, and the reply either confirms and stores it or
 * rolls it back. notificationToggleState must be set before renderNotificationSwitch or the switch
 * listener first runs.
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
import com.dorsanex.adapter.JackpotMarketAdapter
import com.dorsanex.databinding.FragmentJackpotBinding
import com.dorsanex.modal.local.NotificationToggleState
import com.dorsanex.modal.local.ResultHistoryType
import com.dorsanex.modal.response.JackpotGameData
import com.dorsanex.modal.response.JackpotGamesRes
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
import java.io.Serializable

@AndroidEntryPoint(Fragment::class)
class JackpotFragment : Hilt_JackpotFragment() {

    /**
     * Set in onCreateView, so every later method depends on onCreateView having run first.
     */
    private lateinit var hostActivity: NavigationActivity
    private lateinit var binding: FragmentJackpotBinding
    private lateinit var mainVm: MainViewModel
    private lateinit var appPreference: AppPreference
    private lateinit var notificationToggleState: NotificationToggleState
    /**
     * Set while the switch is changed from code, so the checked-change listener ignores those
     * changes instead of sending another update.
     */
    private var isRenderingNotificationSwitch = false
    /**
     * Blocks a second game launch from repeated taps until the fragment resumes again.
     */
    private var gameLaunchInProgress = false
    /**
     * Scoped to this fragment, unlike mainVm, which belongs to the activity, so notification
     * update results are separate from the shared market data.
     */
    private val fragmentMainVm: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        hostActivity = requireActivity() as NavigationActivity
        val activityBinding = hostActivity.binding
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        // Push the fragment container below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(activityBinding.mainLayout.fragmentContainer) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight
            v.layoutParams = params
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
        // Hidden here and not shown again in this fragment.
        activityBinding.mainLayout.toolbar.visibility = View.GONE
        activityBinding.mainLayout.bottomNav.visibility = View.GONE
        binding = FragmentJackpotBinding.inflate(inflater, container, false)
        // Pops only if the current destination is still this fragment; otherwise it uses the
        // action back to the home page.
        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                expectedDestinationId = R.id.jackpotFragment,
                fallbackActionId = R.id.action_jackpotFragment_to_homePageFragment
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainVm.jackpotGameLiveData.observe(viewLifecycleOwner) {
            it?.let { handleJackpotMarketRes(it) }
        }
        // Defaults to enabled when no value has been stored yet.
        notificationToggleState = NotificationToggleState(
            appPreference.getBoolean("jackpotNotification", true)
        )
        renderNotificationSwitch()

        mainVm.getJackpotMarket()

        binding.jackpotRefresh.setOnRefreshListener {
            // Called before the new fetch so the view model knows this request is a refresh.
            mainVm.setJackpotRefresh()
            mainVm.getJackpotMarket()
        }

        binding.btnHistory.setDebouncedClickListener {
            navigateSafely(
                expectedDestinationId = R.id.jackpotFragment,
                actionId = R.id.action_jackpotFragment_to_gamesResultHistoryFragment,
                arguments = bundleOf("resultHistoryType" to ResultHistoryType.JACKPOT.argumentValue)
            )
        }


        binding.switchMainNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isRenderingNotificationSwitch) return@setOnCheckedChangeListener

            // If the request gives back the same state, nothing is sent. The switch is redrawn so
            // the user's flip is undone on screen.
            val previousState = notificationToggleState
            val nextState = previousState.request(isChecked)
            if (nextState == previousState) {
                renderNotificationSwitch()
                return@setOnCheckedChangeListener
            }

            notificationToggleState = nextState
            renderNotificationSwitch()
            val reqStatus = JsonObject().apply {
                addProperty("userId", appPreference.getString("userLoginId"))
                addProperty("jackpotNotification", isChecked)
            }
            // The tag includes the value, for example "jackpotNotification-false". It is read back
            // from response.message when no pending value remains.
            fragmentMainVm.updateAppNotification(reqStatus, "jackpotNotification-$isChecked")
        }
        fragmentMainVm.updateAppNotificationLiveData.observe(viewLifecycleOwner) {
            it?.let { handleUpdateAppNotificationRes(it) }
        }

    }

    private fun handleJackpotMarketRes(res: DataState<JsonObject>) {
        when (res.status) {
            Status.LOADING -> hostActivity.show()
            Status.SUCCESS -> {
                binding.jackpotRefresh.isRefreshing = false
                hostActivity.hide()
                // res.data!! throws if a SUCCESS state has no data.
                val result = Gson().fromJson<JackpotGamesRes>(
                    res.data!!.toString(),
                    object : TypeToken<JackpotGamesRes>() {}.type
                )
                if (result.status == 1) {
                    // An empty result list leaves any earlier adapter in place.
                    if (result.result.size > 0) {
                        setAdapter(result.result)
                    }
                } else {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        result.message
                    )
                }
            }

            Status.ERROR -> {
                binding.jackpotRefresh.isRefreshing = false
                hostActivity.hide()
                // Both values are force-unwrapped, so an ERROR state without an image or a message
                // throws.
                Alerts.showErrorDialog(requireContext(), res.errorImg!!, res.message!!)
            }

            else -> {}
        }
    }

    private fun handleUpdateAppNotificationRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val payload = response.data
                // A missing or non-numeric status becomes null, which fails the check below and is
                // treated as a failure.
                val status = runCatching { payload?.get("status")?.asInt }.getOrNull()

                if (status != 1) {
                    // Sets the switch back to the last confirmed value and shows the server's
                    // message, or a default message.
                    notificationToggleState = notificationToggleState.rollback()
                    renderNotificationSwitch()

                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        runCatching { payload?.get("message")?.asString }.getOrNull()
                            ?: "Unable to update notification setting"
                    )
                    return
                }

                // Uses the pending value if there is one. Otherwise it parses the value back from
                // the request tag.
                val confirmedValue = notificationToggleState.pendingValue
                    ?: NotificationToggleState.requestedValue(response.message, "jackpotNotification")

                notificationToggleState = notificationToggleState.confirm(confirmedValue)
                // The preference is written only after the server confirms, so the stored value
                // tracks what the server accepted.
                appPreference.saveBoolean("jackpotNotification", notificationToggleState.confirmedValue)
                renderNotificationSwitch()
            }

            Status.ERROR -> {
                hostActivity.hide()
                notificationToggleState = notificationToggleState.rollback()
                renderNotificationSwitch()

                Alerts.showErrorDialog(
                    requireContext(),
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: "Unable to update notification setting"
                )
            }

            Status.LOADING -> {
                hostActivity.show()
                // Disables the switch while the request is in progress.
                renderNotificationSwitch(enabled = false)
            }

            else -> {}
        }
    }

    /**
     * By default the switch is enabled only when no update is pending.
     */
    private fun renderNotificationSwitch(enabled: Boolean = !notificationToggleState.isPending) {
        isRenderingNotificationSwitch = true
        // The finally block always clears the guard, even if setting the switch throws.
        try {
            binding.switchMainNotification.isChecked = notificationToggleState.displayedValue
            binding.switchMainNotification.isEnabled = enabled
        } finally {
            isRenderingNotificationSwitch = false
        }
    }

    private fun setAdapter(dataArray: ArrayList<JackpotGameData>) {
        // A new adapter is built on each successful load, replacing the old list.
        val wgAdapter = JackpotMarketAdapter(dataArray)
        binding.rvJack.adapter = wgAdapter
        wgAdapter.onItemClick = onItemClick@{
            if (it.bidStatus) {
                // Also skips the tap if the fragment is no longer attached, since requireContext
                // would throw.
                if (gameLaunchInProgress || !isAdded) return@onItemClick
                gameLaunchInProgress = true
                val intent = Intent(requireContext(), GameNavigationActivity::class.java)
                // The cast throws if the item is not Serializable.
                intent.putExtra("PROVIDER", it as Serializable)
                intent.putExtra("from", 2)
                startActivity(intent)
            } else {
                // Markets whose bidStatus is false open an info dialog instead of a game.
                Alerts.showOtherInfoDialog(requireContext(), it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the launch guard when the user returns, for example from GameNavigationActivity.
        gameLaunchInProgress = false
    }
}
