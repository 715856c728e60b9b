/*
 * Shows three rate tables fetched through the host activity's shared view model. onCreateView
 * takes the activity's view model and preferences, hides its toolbar and bottom navigation, and
 * pads its fragment container below the status bar. onViewCreated registers an observer on the
 * rates LiveData and then starts the request. handleGameRateRes turns each DataState into UI: it
 * calls show() while loading and hide() on a result, then either fills the list or shows an error
 * dialog.
 */
package com.dorsanex.ui.fragments.dashboard

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.GameRateDashboardAdapter
import com.dorsanex.databinding.FragmentGameRateBinding
import com.dorsanex.modal.response.GameRateDashboard
import com.dorsanex.modal.response.GameRateRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GameRateFragment : Hilt_GameRateFragment() {

    /**
     * Set in onCreateView, so any use before that call throws an uninitialized-property error.
     */
    private lateinit var binding: FragmentGameRateBinding
    private lateinit var mainVm: MainViewModel
    /**
     * Both the view model and the preferences come from this activity, so any other screen hosted
     * by it shares the same state.
     */
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast throws if the fragment is placed in any other activity.
        hostActivity = requireActivity() as NavigationActivity
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference

        val view = hostActivity.binding.mainLayout.fragmentContainer
        // The listener is set on the activity's shared container, not on this fragment's root. It
        // sets the top margin to the status bar inset, so a 63 px bar gives topMargin 63. It
        // returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
            }
            insets
        }
        hostActivity.binding.mainLayout.toolbar.isVisible = false
        hostActivity.binding.mainLayout.bottomNav.isVisible = false

        // Inflate the layout for this fragment
        binding = FragmentGameRateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the request so the LOADING and SUCCESS updates reach it. LiveData
        // hands a new observer its current value, so a result left from an earlier visit is
        // handled first. Null values are skipped.
        mainVm.gameRatesLiveData.observe(viewLifecycleOwner){
            it?.let {
                handleGameRateRes(it)
            }
        }

        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                R.id.gameRateFragment,
                R.id.action_gameRateFragment_to_homePageFragment
            )
        }

        mainVm.getGameRates()
    }

    private fun handleGameRateRes(response: DataState<JsonObject>) {
        when (response.status){

            Status.SUCCESS -> {
                hostActivity.hide()

                val gson = Gson()

                // Converts the JsonObject back to a string and parses it into GameRateRes. The !!
                // throws if a SUCCESS state carries no data.
                val res = gson.fromJson(
                    response.data!!.toString(),
                    object : TypeToken<GameRateRes>() {}.type
                ) as GameRateRes

                if (res.status == 1){

                    // Each of the three sections is a title row followed by its rates, giving six
                    // items in a fixed order.
                    val items = listOf(
                        GameRateDashboard.GameType("Game Rates"),
                        GameRateDashboard.GameRates(res.data.gameRates),
                        GameRateDashboard.GameType("Starline Rates"),
                        GameRateDashboard.GameRates(res.data.starGameRates),
                        GameRateDashboard.GameType("Jackpot Rates"),
                        GameRateDashboard.GameRates(res.data.jackpotRates)
                    )

                    // A new adapter is built on every success and replaces the previous one.
                    val adapter = GameRateDashboardAdapter(items)
                    binding.rvGameRates.adapter = adapter
                }
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                // Both errorImg and message must be set on an ERROR state, or !! throws.
                Alerts.showErrorDialog(requireContext(),response.errorImg!!,response.message!!)

            }
        }
    }
}
