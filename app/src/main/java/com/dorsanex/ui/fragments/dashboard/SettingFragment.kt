/*
 * Builds the settings screen, which has a language picker, four app-wide notification switches and
 * a list of per-provider notification switches. On start it shows the switch values cached in
 * preferences and locks the switches. It then loads provider settings through the host activity's
 * shared view model, and the reply unlocks the switches and brings them in line with the server.
 * If that reply has no app settings, it fetches the notification status separately. Each toggle is
 * applied at once on screen, recorded as the single pending change, sent to the server, and then
 * either confirmed or rolled back when the response arrives.
 */
package com.dorsanex.ui.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.SettingProviderAdapter
import com.dorsanex.databinding.FragmentSettingBinding
import com.dorsanex.modal.local.NotificationSettingsState
import com.dorsanex.modal.request.UpdateProviderNotiReq
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.response.NotificationStatusRes
import com.dorsanex.modal.response.ProviderSettingsRes
import com.dorsanex.modal.response.StatusNotification
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.LocaleManager
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SettingFragment : Hilt_SettingFragment(){
    private lateinit var binding: FragmentSettingBinding
    private lateinit var appPreference: AppPreference
    /**
     * Set to true as soon as a language change starts, so further radio-group callbacks do not
     * start a second change. The delayed coroutine in onViewCreated resets it to false.
     */
    private var isClicked = false
    private lateinit var hostActivity: NavigationActivity
    /**
     * Two MainViewModel instances are used. This one comes from the host activity and loads
     * provider settings, while fragmentMainVm is scoped to this fragment and carries the update
     * and status requests and their responses.
     */
    private lateinit var mainVm: MainViewModel
    private val fragmentMainVm: MainViewModel by viewModels()
    private val providerAdapter = SettingProviderAdapter()
    /**
     * Non-null while an app-wide switch update is in flight. It works as a lock: any other app
     * switch toggled during that time is reverted instead of being sent.
     */
    private var pendingNotificationChange: PendingNotificationChange? = null
    /**
     * The same lock for provider switches. Only one provider update can be outstanding at a time.
     */
    private var pendingProviderNotificationChange: PendingProviderNotificationChange? = null
    /**
     * True while code sets switch values, so bindNotificationSwitch listeners ignore those changes
     * instead of treating them as user requests.
     */
    private var isBindingNotificationSwitches = false

    /**
     * previousValue lets a rollback put the switch back, and requestedValue builds the fallback
     * state on success.
     */
    private data class PendingNotificationChange(
        val key: String,
        val previousValue: Boolean,
        val requestedValue: Boolean
    )

    /**
     * No previous value is kept here because the adapter's restoreStatus puts back the provider's
     * old value on rollback.
     */
    private data class PendingProviderNotificationChange(
        val providerId: String,
        val requestedValue: Boolean
    )

    /**
     * Requires the host to be NavigationActivity, otherwise the cast throws. It borrows that
     * activity's binding, view model and preferences, and hides the activity's toolbar and bottom
     * navigation for this screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hostActivity = requireActivity() as NavigationActivity
        val mainBinding = hostActivity.binding
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        /**
         * Pushes the shared fragment container down by the status-bar height. For example, a 24px
         * top status-bar inset gives a topMargin of 24.
         */
        ViewCompat.setOnApplyWindowInsetsListener(mainBinding.mainLayout.fragmentContainer) { view, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = statusBarHeight
                // Assigning the params back is what makes the view lay out again with the new
                // margin.
                view.layoutParams = this
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        mainBinding.mainLayout.toolbar.visibility = View.GONE
        mainBinding.mainLayout.bottomNav.visibility = View.GONE

        binding = FragmentSettingBinding.inflate(inflater, container, false)

        /**
         * The back button uses the popBackStackSafely helper with this screen's destination id and
         * a fallback action to the home page.
         */
        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                expectedDestinationId = R.id.settingFragment,
                fallbackActionId = R.id.action_settingFragment_to_homePageFragment
            )
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached values are rendered before any listener is attached, so these initial values
        // cannot send requests.
        renderNotificationState(cachedNotificationState())
        setUpNotificationSwitches()
        // The switches stay disabled until the provider-settings or notification-status reply
        // enables them.
        setNotificationControlsEnabled(false)
        setUpProviderNotificationSwitches()
        // Every observer skips null values, so only real DataState emissions reach the handlers.
        mainVm.settingProviderLiveData.observe(viewLifecycleOwner){
            it?: return@observe
            handleProviderSettingRes(it)
        }

        fragmentMainVm.updateProviderNotificationLiveData.observe(viewLifecycleOwner){
            it?: return@observe
            handleUpdateProviderNotificationRes(it)
        }

        fragmentMainVm.updateAppNotificationLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            handleUpdateAppNotificationRes(it)
        }

        fragmentMainVm.notificationStatusLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            handleNotificationStatusRes(it)
        }

        // This load drives the first unlock of both switch groups. The user id comes from the
        // "userLoginId" preference.
        mainVm.getAllProviderSettings(
            userReq = UserReq(
                userId = appPreference.getString("userLoginId")
            )
        )

        // Waits one second, then checks the saved language and attaches the radio listener.
        // Checking before attaching keeps the initial selection from calling changeAppLanguage and
        // recreating the activity.
        lifecycleScope.launch{
            delay(1000)

            // Set up language change listener
            setUpLanguageChange()
            isClicked = false

        }
    }


    /**
     * Checks the radio button for the saved code. Any other value, including an empty or missing
     * one, falls back to English.
     */
    private fun setUpLanguageChange() {
        val langCode = appPreference.getString(Constants.LANGUAGE_CODE)
        when (langCode) {
            "hi" -> binding.hindi.isChecked = true
            "gu" -> binding.gujraati.isChecked = true
            "en" -> binding.english.isChecked = true
            else -> {
                // Default to English for any other saved value
                binding.english.isChecked = true
                binding.hindi.isChecked = false
                binding.gujraati.isChecked = false
            }
        }

        // Each selection maps to a language code. The isClicked check lets only the first
        // selection act before the activity recreates.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.english -> {
                    if (!isClicked) {
                        changeAppLanguage("en")
                    }
                }
                R.id.hindi -> {
                    if (!isClicked) {
                        changeAppLanguage("hi")
                    }
                }
                R.id.gujraati -> {
                    if (!isClicked) {
                        changeAppLanguage("gu")
                    }
                }
            }
        }

    }


    /**
     * isClicked is set first so callbacks during recreation are ignored. The code is stored both
     * in the "LANGUAGE_PREF" shared preferences and in AppPreference, and LocaleManager applies it
     * before recreate() rebuilds the activity.
     */
    private fun changeAppLanguage(langCode: String) {
        val context = requireActivity()
        isClicked = true


        context.getSharedPreferences("LANGUAGE_PREF", AppCompatActivity.MODE_PRIVATE)
            .edit()
            .putString(Constants.LANGUAGE_CODE, langCode)
            .apply()
        appPreference.saveString(Constants.LANGUAGE_CODE, langCode)

        LocaleManager.setLocale(context, langCode)
        context.recreate()
    }

    /**
     * Each key is the preference name and also the JSON property sent to the server. It must match
     * the keys in notificationSwitch and cachedNotificationState.
     */
    private fun setUpNotificationSwitches() {
        bindNotificationSwitch(binding.switchMainNotification, "mainNotification")
        bindNotificationSwitch(binding.switchGameNotification, "gameNotification")
        bindNotificationSwitch(binding.switchStarlineNotification, "starLineNotification")
        bindNotificationSwitch(binding.switchJackpotNotification, "jackpotNotification")
    }

    /**
     * If a provider request is already pending, the adapter puts the switch back and the toggle is
     * dropped. Otherwise the change is recorded, shown as pending, all provider switches are
     * locked, and the update is sent.
     */
    private fun setUpProviderNotificationSwitches() {
        binding.gameRv.adapter = providerAdapter
        providerAdapter.onSwitchChange = onSwitchChange@{ providerId, isChecked ->
            if (pendingProviderNotificationChange != null) {
                providerAdapter.restoreStatus(providerId)
                return@onSwitchChange
            }

            pendingProviderNotificationChange = PendingProviderNotificationChange(providerId, isChecked)
            providerAdapter.showPendingStatus(providerId, isChecked)
            providerAdapter.setSwitchesEnabled(false)

            fragmentMainVm.updateProviderNotification(
                UpdateProviderNotiReq(
                    userId = appPreference.getString("userLoginId"),
                    notificationStatus = isChecked,
                    providerId = providerId
                )
            )
        }
    }

    /**
     * Puts the pending provider's switch back through the adapter, clears the lock and unlocks the
     * list. With nothing pending it only clears and unlocks.
     */
    private fun rollbackPendingProviderNotificationChange() {
        pendingProviderNotificationChange?.let { pendingChange ->
            providerAdapter.restoreStatus(pendingChange.providerId)
        }
        pendingProviderNotificationChange = null
        providerAdapter.setSwitchesEnabled(true)
    }

    private fun bindNotificationSwitch(switch: CompoundButton, key: String) {
        // The listener ignores programmatic changes made under isBindingNotificationSwitches.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (isBindingNotificationSwitches) return@setOnCheckedChangeListener
            requestNotificationChange(key, isChecked)
        }
    }

    private fun requestNotificationChange(key: String, requestedValue: Boolean) {
        // The previous value comes from the cache rather than the switch, because the switch
        // already shows the new value when the listener fires.
        val previousValue = cachedNotificationState().valueFor(key)

        // Another app-wide update is in flight, so this switch is silently reverted to its cached
        // value.
        if (pendingNotificationChange != null) {
            renderNotificationSwitch(key, previousValue)
            return
        }

        // Nothing is sent when the value already matches the cache. For example, if the cache
        // holds true and true is requested, the method returns with the controls unchanged.
        if (previousValue == requestedValue) return

        pendingNotificationChange = PendingNotificationChange(
            key = key,
            previousValue = previousValue,
            requestedValue = requestedValue
        )
        setNotificationControlsEnabled(false)

        // The body is {"userId": <id>, <key>: <value>}. The second argument is a tag such as
        // "gameNotification-false".
        val body = JsonObject().apply {
            addProperty("userId", appPreference.getString("userLoginId"))
            addProperty(key, requestedValue)
        }

        fragmentMainVm.updateAppNotification(body, "$key-$requestedValue")
    }

    /**
     * Any key never saved reads as true, so a fresh install shows all four switches on.
     */
    private fun cachedNotificationState(): NotificationSettingsState {
        return NotificationSettingsState(
            mainNotification = appPreference.getBoolean("mainNotification", true),
            gameNotification = appPreference.getBoolean("gameNotification", true),
            starLineNotification = appPreference.getBoolean("starLineNotification", true),
            jackpotNotification = appPreference.getBoolean("jackpotNotification", true)
        )
    }

    private fun persistNotificationState(state: NotificationSettingsState) {
        appPreference.saveBoolean("mainNotification", state.mainNotification)
        appPreference.saveBoolean("gameNotification", state.gameNotification)
        appPreference.saveBoolean("starLineNotification", state.starLineNotification)
        appPreference.saveBoolean("jackpotNotification", state.jackpotNotification)
    }

    private fun renderNotificationState(state: NotificationSettingsState) {
        // The try/finally makes sure the guard flag is cleared even if a setter throws.
        isBindingNotificationSwitches = true
        try {
            binding.switchMainNotification.isChecked = state.mainNotification
            binding.switchGameNotification.isChecked = state.gameNotification
            binding.switchStarlineNotification.isChecked = state.starLineNotification
            binding.switchJackpotNotification.isChecked = state.jackpotNotification
        } finally {
            isBindingNotificationSwitches = false
        }
    }

    private fun renderNotificationSwitch(key: String, value: Boolean) {
        isBindingNotificationSwitches = true
        try {
            notificationSwitch(key).isChecked = value
        } finally {
            isBindingNotificationSwitches = false
        }
    }

    /**
     * Only the four known keys are valid. Any other key throws IllegalStateException through
     * error().
     */
    private fun notificationSwitch(key: String): CompoundButton {
        return when (key) {
            "jackpotNotification" -> binding.switchJackpotNotification
            "starLineNotification" -> binding.switchStarlineNotification
            "gameNotification" -> binding.switchGameNotification
            "mainNotification" -> binding.switchMainNotification
            else -> error("Unknown notification setting: $key")
        }
    }

    /**
     * Covers the four app-wide switches only. Provider switches are locked through the adapter.
     */
    private fun setNotificationControlsEnabled(isEnabled: Boolean) {
        binding.switchMainNotification.isEnabled = isEnabled
        binding.switchGameNotification.isEnabled = isEnabled
        binding.switchStarlineNotification.isEnabled = isEnabled
        binding.switchJackpotNotification.isEnabled = isEnabled
    }

    /**
     * Puts the switch back to the value cached before the request. With nothing pending it only
     * unlocks the controls.
     */
    private fun rollbackPendingNotificationChange() {
        pendingNotificationChange?.let { pendingChange ->
            renderNotificationSwitch(pendingChange.key, pendingChange.previousValue)
        }
        pendingNotificationChange = null
        setNotificationControlsEnabled(true)
    }

    /**
     * Handles the initial provider-settings load. A null status is ignored. If the JSON cannot be
     * parsed, res is null and the error branch shows the default message.
     */
    private fun handleProviderSettingRes(response: DataState<JsonObject>){
        when (response.status) {
            null -> {

            }

            Status.SUCCESS -> {
                hostActivity.hide()
                val res = runCatching {
                    Gson().fromJson<ProviderSettingsRes>(
                        response.data?.toString(),
                        object : TypeToken<ProviderSettingsRes>() {}.type
                    )
                }.getOrNull()

                if (res?.status == 1) {
                    // A null provider list becomes an empty one, copied into a new ArrayList.
                    providerAdapter.setProviderList(ArrayList(res.data ?: emptyList()))
                    // Provider switches stay locked if a provider update is still pending.
                    providerAdapter.setSwitchesEnabled(pendingProviderNotificationChange == null)
                    val appSetting = res.appSetting
                    if (appSetting != null) {
                        // The server's app settings are combined with the cached state, then saved
                        // and shown. The render guard keeps the listeners from firing requests.
                        val state = NotificationSettingsState.merge(appSetting, cachedNotificationState())
                        persistNotificationState(state)
                        renderNotificationState(state)
                        // While an app-wide update is pending, the controls stay locked so its
                        // response can unlock them.
                        if (pendingNotificationChange == null) {
                            setNotificationControlsEnabled(true)
                        }
                    } else {
                        // The response had no app settings, so the switches stay locked until
                        // handleNotificationStatusRes receives this separate status request's
                        // reply.
                        fragmentMainVm.getNotificationStatus(
                            userReq = UserReq(
                                userId = appPreference.getString("userLoginId")
                            )
                        )
                    }
                } else {
                    // On a failed status, both groups are unlocked so the screen stays usable
                    // after the error dialog.
                    providerAdapter.setSwitchesEnabled(true)
                    setNotificationControlsEnabled(true)
                    val message = res?.message ?: "Unable to load notification settings"
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, message)
                }
            }
            // Shows the host's loader and locks provider switches while the load runs.
            Status.LOADING -> {
                hostActivity.show()
                providerAdapter.setSwitchesEnabled(false)
            }
            Status.ERROR -> {
                hostActivity.hide()
                providerAdapter.setSwitchesEnabled(true)
                setNotificationControlsEnabled(true)
                Alerts.showErrorDialog(requireContext(), response.errorImg ?: R.drawable.errorimage, response.message ?: "Unable to load notification settings")
            }
        }

    }

    /**
     * Handles a provider switch update. A status of 1 confirms the requested value in the adapter,
     * clears the lock, unlocks the list and calls updatedProviderData on the shared view model.
     * Any other status rolls back.
     */
    private fun handleUpdateProviderNotificationRes(response: DataState<JsonObject>){
        when(response.status){
            null->{}

            Status.SUCCESS->{
                hostActivity.hide()
                val data = response.data
                // A missing or non-numeric status becomes null, which goes to the rollback branch.
                val status = runCatching { data?.get("status")?.asInt }.getOrNull()

                if (status == 1) {
                    pendingProviderNotificationChange?.let {
                        providerAdapter.confirmStatus(it.providerId, it.requestedValue)
                    }
                    pendingProviderNotificationChange = null
                    providerAdapter.setSwitchesEnabled(true)
                    mainVm.updatedProviderData()
                } else {
                    rollbackPendingProviderNotificationChange()
                    val message = runCatching { data?.get("message")?.asString }.getOrNull()
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, message ?: "Unable to update notification setting")
                }
            }
            Status.LOADING->{
                hostActivity.show()
                providerAdapter.setSwitchesEnabled(false)
            }
            Status.ERROR->{
                hostActivity.hide()
                rollbackPendingProviderNotificationChange()
                Alerts.showErrorDialog(requireContext(), response.errorImg ?: R.drawable.errorimage, response.message?: "Unable to update notification setting")
            }
        }
    }

    /**
     * Handles an app-wide switch update. Unlike the provider handler, it reads data, status and
     * message directly, so a response without them throws instead of rolling back.
     */
    private fun handleUpdateAppNotificationRes(response: DataState<JsonObject>) {
        when (response.status) {
            null -> {}
            Status.SUCCESS -> {
                hostActivity.hide()
                val data = response.data!!
                val status = data["status"].asInt
                if (status == 1) {
                    pendingNotificationChange?.let { pendingChange ->
                        val fallbackState = cachedNotificationState().withValue(
                            pendingChange.key,
                            pendingChange.requestedValue
                        )
                        // If "data" is missing or cannot be parsed into StatusNotification, the
                        // fallback alone becomes the new state.
                        val serverStateData = runCatching {
                            Gson().fromJson(data["data"], StatusNotification::class.java)
                        }.getOrNull()
                        val newState = serverStateData?.let {
                            NotificationSettingsState.merge(it, fallbackState)
                        } ?: fallbackState
                        persistNotificationState(newState)
                        renderNotificationState(newState)
                    }
                    // Cleared whether or not a change was pending, then the controls are unlocked.
                    pendingNotificationChange = null
                    setNotificationControlsEnabled(true)
                } else {
                    rollbackPendingNotificationChange()
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, data["message"].asString)
                }
            }
            Status.LOADING -> {
                // Locks the switches again for the duration of the request.
                setNotificationControlsEnabled(false)
                hostActivity.show()
            }
            Status.ERROR -> {
                rollbackPendingNotificationChange()
                hostActivity.hide()
                Alerts.showErrorDialog(requireContext(), response.errorImg!!, response.message!!)
            }
        }
    }

    /**
     * Handles the status fetch made when provider settings lacked app settings. A reply with
     * status 1 and data is merged with the cache, saved and shown. Any other reply unlocks the
     * switches and shows the server message.
     */
    private fun handleNotificationStatusRes(response: DataState<JsonObject>) {
        when (response.status) {
            null -> {}
            Status.SUCCESS -> {
                val res = Gson().fromJson<NotificationStatusRes>(
                    response.data!!.toString(),
                    object : TypeToken<NotificationStatusRes>() {}.type
                )
                if (res.status == 1 && res.data != null) {

                    val state = NotificationSettingsState.merge(res.data, cachedNotificationState())
                    persistNotificationState(state)
                    renderNotificationState(state)
                    // As in the provider handler, a pending app-wide update keeps the switches
                    // locked.
                    if (pendingNotificationChange == null) {
                        setNotificationControlsEnabled(true)
                    }
                } else {
                    setNotificationControlsEnabled(true)
                    Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, res.message)
                }
            }
            Status.LOADING -> {
                setNotificationControlsEnabled(false)
            }
            Status.ERROR -> {
                // On error the switches are unlocked, so the user keeps the cached values shown at
                // start.
                setNotificationControlsEnabled(true)
                Alerts.showErrorDialog(requireContext(), response.errorImg!!, response.message!!)
            }
        }
    }

}
