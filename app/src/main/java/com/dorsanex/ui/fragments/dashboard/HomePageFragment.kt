/*
 * Shows the home dashboard: a scrolling notice, a list of markets, and WhatsApp and call contact
 * rows. It borrows its view model, preferences and bindings from the host NavigationActivity.
 * onCreateView sets up the host's bars and observes homeMarketLiveData. It then fills the list
 * from cached home JSON in preferences before asking for fresh data. handleHomeRes turns each
 * DataState into loader, refresh and error handling or a call to bindHomeData, which saves
 * instruction and contact values and builds a new HomeMarketAdapter; a null adapter on the list
 * marks "nothing rendered yet".
 */
package com.dorsanex.ui.fragments.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.HomeMarketAdapter
import com.dorsanex.databinding.FragmentHomePageBinding
import com.dorsanex.modal.response.HomeData
import com.dorsanex.modal.response.HomeRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.GameNavigationActivity
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.Constants
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomePageFragment : Hilt_HomePageFragment() {
    private lateinit var binding: FragmentHomePageBinding
    private lateinit var mainVm: MainViewModel
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference
    /**
     * Set when a market tap starts GameNavigationActivity and cleared only in onResume, so further
     * taps before coming back to this screen start nothing.
     */
    private var gameLaunchInProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException under any other activity; binding, mainVm and
        // appPreference come from that activity and are shared with it, not created here.
        hostActivity = requireActivity() as NavigationActivity
        val activityBinding = hostActivity.binding
        mainVm = hostActivity.mainVm
        appPreference = hostActivity.appPreference
        hostActivity.removeSelectionTab()

        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        // Ensure main toolbar and bottom navigation are visible
        activityBinding.mainLayout.toolbar.visibility = View.VISIBLE
        // Remove overlap: clear the top margin of the activity fragment container
        run {
            val container = activityBinding.mainLayout.fragmentContainer
            // Runs on every insets dispatch and forces the container's top margin to 0; the insets
            // are returned unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                // keep any existing left/right margins
                lp.topMargin = 0
                v.layoutParams = lp
                insets
            }
        }
        activityBinding.mainLayout.bottomNav.visibility = View.VISIBLE
        // Show notification counter in toolbar
        if (Constants.notificationCounter > 0) {
            activityBinding.mainLayout.tvNotificationCounter.visibility = View.VISIBLE
        } else {
            activityBinding.mainLayout.tvNotificationCounter.visibility = View.GONE
        }
        // The view model is told about the swipe before the request goes out; the LOADING branch
        // checks isRefreshing so the full-screen loader is not shown on top of the swipe spinner.
        binding.swipeRefresh.setOnRefreshListener(){
            mainVm.setSwipeRefresh()
            loadHomeData()
        }
        // Null values are skipped; handleHomeRes itself returns early if the view is already gone.
        mainVm.homeMarketLiveData.observe(viewLifecycleOwner) {
            it?.let { res -> handleHomeRes(res) }
        }
        // Order matters: the stored notice shows first, then cached markets fill the list, then
        // the network call starts, so a LOADING state that follows a cache hit finds an adapter
        // and shows no loader.
        setNews()
        renderCachedHomeIfAvailable()
        loadHomeData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnStarline.setDebouncedClickListener {
            navigateSafely(R.id.homePageFragment, R.id.action_homePageFragment_to_starlineFragment)
        }
        binding.btnJackpot.setDebouncedClickListener {
            navigateSafely(R.id.homePageFragment, R.id.action_homePageFragment_to_jackpotFragment)
        }

        // Bottom contact bar interactions
        binding.llWhatsapp.setOnClickListener {
            val raw = binding.tvWhatsapp.text?.toString()?.trim().orEmpty()
            if (raw.isBlank()) return@setOnClickListener
            // Keeps only digits and '+', e.g. "+91 98765-43210" becomes "+919876543210" before it
            // goes into the URL.
            val phone = raw.replace(Regex("[^0-9+]"), "")
            val launchIntent = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=$phone")
            ).apply { addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
            // If nothing can open the api.whatsapp.com link, the wa.me link is tried; only when
            // both throw is an error dialog shown, and only while the fragment still has a
            // context.
            try {
                startActivity(launchIntent)
            } catch (e: Exception) {
                // fallback to wa.me
                try {
                    val alt = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/$phone")
                    ).apply { addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
                    startActivity(alt)
                } catch (e2: Exception) {
                    context?.let {
                        Alerts.showErrorDialog(
                            it,
                            R.drawable.errorimage,
                            getString(R.string.whatsapp_app_not_installed)
                        )
                    }
                }
            }
        }

        binding.llContact.setOnClickListener {
            val raw = binding.tvCall.text?.toString()?.trim().orEmpty()
            // Blank text means bindHomeData never filled this row, so the tap does nothing.
            if (raw.isBlank()) return@setOnClickListener
            val phone = raw.replace(Regex("[^0-9+]"), "")
            val dial = android.content.Intent(
                android.content.Intent.ACTION_DIAL,
                Uri.parse("tel:$phone")
            ).apply { addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK) }
            // A failure to open the dialer is swallowed and the user sees nothing.
            try { startActivity(dial) } catch (e: Exception) { /* no-op */ }
        }
    }

    private fun setNews(){
        binding.tvMessage.text = appPreference.getString("dashboard_instruction")
        // A TextView set to marquee ellipsizing only scrolls while selected; onResume sets this
        // again.
        binding.tvMessage.isSelected = true
        // Empty text hides the banner; bindHomeData only overwrites the stored text with non-blank
        // values, so an old message stays visible.
        if (binding.tvMessage.text.isEmpty()){
            binding.tvMessage.visibility = View.GONE
        } else{
            binding.tvMessage.visibility = View.VISIBLE
        }
    }

    private fun loadHomeData() {
        mainVm.loadHomeData()
    }

    private fun renderCachedHomeIfAvailable() {
        // Once an adapter exists, newer data is already on screen, so stored JSON must not replace
        // it.
        if (binding.rvMainMarket.adapter != null) return
        val cached = appPreference.getString("cachedHomeMarketJson")
        if (cached.isBlank()) return
        // runCatching drops malformed or mismatched JSON and leaves the list empty until the
        // network result arrives; a cached status other than 1 or an empty market list is ignored
        // as well.
        runCatching {
            val typeToken = object : TypeToken<com.dorsanex.modal.response.HomeRes>() {}.type
            val cachedRes: HomeRes = Gson().fromJson(cached, typeToken)
            if (cachedRes.status == 1 && cachedRes.data.marketData.isNotEmpty()) {
                bindHomeData(cachedRes.data)
            }
        }
    }

    private fun bindHomeData(data: HomeData) {
        if (data.dashboardInstruction.isNotBlank()) {
            appPreference.saveString("dashboard_instruction", data.dashboardInstruction)
        }
        setNews()

        data.walletContact.let { contact ->
            if (contact.whatsappNumber.isNotBlank()) {
                // Blank numbers never overwrite the stored values under "whatsup1" and "whatsup2".
                appPreference.saveString("whatsup1", contact.whatsappNumber)
            }
            if (contact.number.isNotBlank()) {
                appPreference.saveString("whatsup2", contact.number)
            }
            when {
                // The two flags, not the number text, pick the layout. Both true shows both rows.
                // With only one true, that row is shown and the other is set INVISIBLE so it keeps
                // its space. Both false hides the whole bar. E.g. isWhatsappNumber false, isNumber
                // true hides the WhatsApp row and shows contact.number.
                contact.isWhatsappNumber && contact.isNumber -> {
                    binding.llContactInfo.visibility = View.VISIBLE
                    binding.llWhatsapp.visibility = View.VISIBLE
                    binding.llContact.visibility = View.VISIBLE
                    binding.tvWhatsapp.text = contact.whatsappNumber
                    binding.tvCall.text = contact.number
                }
                !contact.isWhatsappNumber && contact.isNumber -> {
                    binding.llContactInfo.visibility = View.VISIBLE
                    binding.llWhatsapp.visibility = View.INVISIBLE
                    binding.llContact.visibility = View.VISIBLE
                    binding.tvCall.text = contact.number
                }
                !contact.isNumber && contact.isWhatsappNumber -> {
                    binding.llContactInfo.visibility = View.VISIBLE
                    binding.llContact.visibility = View.INVISIBLE
                    binding.llWhatsapp.visibility = View.VISIBLE
                    binding.tvWhatsapp.text = contact.whatsappNumber
                }
                else -> binding.llContactInfo.visibility = View.GONE
            }
        }

        // Each bind builds a new adapter, replacing the previous list and its click handlers.
        val adapter = HomeMarketAdapter(data.marketData)
        binding.rvMainMarket.adapter = adapter
        adapter.onItemClick = { item ->
            run {
                // Markets with bidStatus open GameNavigationActivity with the item as "PROVIDER"
                // and "from" 0; closed markets open the info dialog with true, while the info
                // button passes false.
                if (item.bidStatus){
                    // isAdded keeps requireContext from throwing; the flag blocks double launches
                    // from quick repeated taps.
                    if (!gameLaunchInProgress && isAdded) {
                        gameLaunchInProgress = true
                        val intent = Intent(requireContext(), GameNavigationActivity::class.java).apply {
                            putExtra("PROVIDER", item)
                            putExtra("from", 0)
                        }
                        startActivity(intent)
                    }
                } else {
                    Alerts.showInfoDialog(requireContext(), item, true)
                }
            }
        }
        adapter.onInfoBtnClick = { item ->
            run {
                Alerts.showInfoDialog(requireContext(), item, false)
            }
        }
    }


    private fun handleHomeRes(response: DataState<JsonObject>) {
        // Values can arrive after the view is destroyed or through the onResume replay; returning
        // here keeps binding and requireContext from being used without a view.
        if (!isAdded || view == null) return
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                binding.swipeRefresh.isRefreshing = false
                val homeRes1: HomeRes =
                    Gson().fromJson(response.data!!, object : TypeToken<HomeRes>() {}.type)
                if (homeRes1.status == 1){
                    // Only a status 1 body is cached, so renderCachedHomeIfAvailable later reads
                    // the same shape that passed here.
                    appPreference.saveString("cachedHomeMarketJson", response.data.toString())
                    bindHomeData(homeRes1.data)
                } else if (isAdded && !isDetached && !Alerts.isErrorDialogShowing()) {
                    Alerts.showErrorDialog(
                        requireContext(),
                        R.drawable.errorimage,
                        homeRes1.message,
                    )
                }

            }

            Status.ERROR -> {
                hostActivity.hide()
                binding.swipeRefresh.isRefreshing = false
                if (isAdded && !isDetached && !Alerts.isErrorDialogShowing()) {
                    Alerts.showErrorDialog(
                        requireContext(),
                        response.errorImg ?: R.drawable.errorimage,
                        response.message ?: getString(R.string.something_went_wrong),
                    )
                }
            }

            Status.LOADING -> {
                // The full-screen loader appears only on a first load with no swipe in progress;
                // later loads rely on the swipe spinner or show nothing.
                if (binding.rvMainMarket.adapter == null) {
                    if (!binding.swipeRefresh.isRefreshing) hostActivity.show()
                }
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset any stale launch guard
        gameLaunchInProgress = false
        // Refresh only balance here when returning to Home.
        mainVm.getWalletBalance()
        binding.tvMessage.isSelected = true
        // If no adapter is set yet, replay the last home market state
        // so the UI shows data immediately.
        if (binding.rvMainMarket.adapter == null) {
            // Replays the last DataState through handleHomeRes so a stored SUCCESS binds at once
            // when the list is still empty.
            mainVm.homeMarketLiveData.value?.let { handleHomeRes(it) }
        }
    }
}
