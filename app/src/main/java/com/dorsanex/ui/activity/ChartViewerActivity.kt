/*
 * Shows a paged results chart for one provider, or for all providers of a kind, using a
 * NativeChartRequest built from intent extras and a view model that loads pages for it. onCreate
 * sets up insets, buttons and sub-tabs, then observes viewModel.page and switches the screen
 * between loading, error and data states. showPage stores the last good page in currentPage, and
 * the previous, next and date controls work out their next load from it. Changing the tab or
 * picking a date only updates the request or the end date and calls viewModel.load again, and the
 * observer then draws the result.
 */
package com.dorsanex.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayout
import com.dorsanex.databinding.ActivityChartViewerBinding
import com.dorsanex.modal.chart.NativeChartPage
import com.dorsanex.modal.chart.NativeChartRequest
import com.dorsanex.modal.viewModel.NativeChartViewModel
import com.dorsanex.utils.AppDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint(AppCompatActivity::class)
class ChartViewerActivity : Hilt_ChartViewerActivity() {

    private lateinit var binding: ActivityChartViewerBinding
    private val viewModel: NativeChartViewModel by viewModels()
    /**
     * Mutable so the sub-tabs can swap its type, and it is sent with every load call.
     */
    private lateinit var request: NativeChartRequest
    /**
     * Null until the first page arrives; the error branch and the navigation buttons read it.
     */
    private var currentPage: NativeChartPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityChartViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Under edge-to-edge, the status bar background view takes the top inset as its height so
        // the content below it clears the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBarBg) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = top }
            insets
        }
        // The main layout gets the navigation bar height as its bottom margin, so the navigation
        // buttons are not drawn under it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = bottom }
            insets
        }

        request = NativeChartRequest(
            kind = intent.getStringExtra(EXTRA_KIND).orEmpty(),
            type = intent.getStringExtra(EXTRA_TYPE).orEmpty(),
            providerId = intent.getStringExtra(EXTRA_PROVIDER_ID),
            providerName = intent.getStringExtra(EXTRA_PROVIDER_NAME).orEmpty(),
        )
        // When the view model already holds a request, that request replaces the one built from
        // the extras.
        viewModel.request?.let { request = it }
        binding.ivBack.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this) { finish() }
        // The previous and next buttons reload using the end date the current page gives; nothing
        // happens before a page has loaded or when that date is null.
        binding.btnPrevious.setOnClickListener { currentPage?.previousTo?.let { viewModel.load(request, it) } }
        binding.btnNext.setOnClickListener { currentPage?.nextTo?.let { viewModel.load(request, it) } }
        binding.btnDate.setOnClickListener { chooseDate() }
        // Retry reloads with the end date the view model last selected.
        binding.btnRetry.setOnClickListener { viewModel.load(request, viewModel.selectedTo) }

        binding.tabSubTabs.visibility = if (request.kind == "market") View.VISIBLE else View.GONE
        binding.tabSubTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab position 1 maps to "pana"; any other position maps to "jodi".
                selectType(if (tab?.position == 1) "pana" else "jodi")
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        // Syncs the title and tab to the request before any page is drawn.
        updateHeader()

        // Loading is checked first, then error, then data; a state with none of these leaves the
        // screen as it is.
        viewModel.page.observe(this) { state ->
            when {
                state.loading -> {
                    binding.chartTableView.visibility = View.GONE
                    binding.llState.visibility = View.GONE
                    binding.llNavigation.visibility = View.GONE
                    binding.chartLoading.visibility = View.VISIBLE
                }
                state.error != null -> {
                    binding.chartLoading.visibility = View.GONE
                    binding.chartTableView.visibility = View.GONE
                    // After an error, navigation stays visible if an earlier page exists, so the
                    // user can still move to another range.
                    binding.llNavigation.visibility = if (currentPage != null) View.VISIBLE else View.GONE
                    showState(state.error, retry = true)
                }
                state.data != null -> showPage(state.data)
            }
        }
        // Loads only when no state exists yet, so a recreated activity reuses the state it already
        // has.
        if (viewModel.page.value == null) viewModel.load(request)
    }

    companion object {
        private const val EXTRA_KIND = "kind"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_PROVIDER_ID = "provider_id"
        private const val EXTRA_PROVIDER_NAME = "provider_name"

        /**
         * A null providerId is stored as a null extra and read back as null in onCreate.
         */
        fun intent(
            context: Context,
            kind: String,
            type: String,
            providerId: String?,
            providerName: String,
        ): Intent = Intent(context, ChartViewerActivity::class.java)
            .putExtra(EXTRA_KIND, kind)
            .putExtra(EXTRA_TYPE, type)
            .putExtra(EXTRA_PROVIDER_ID, providerId)
            .putExtra(EXTRA_PROVIDER_NAME, providerName)
    }

    private fun selectType(type: String) {
        // Returns early when updateHeader selects the tab for the type already set, so no reload
        // is repeated.
        if (request.type == type) return
        request = request.copy(type = type)
        updateHeader()
        // Keeps the chosen end date when switching between jodi and pana.
        viewModel.load(request, viewModel.selectedTo)
    }

    private fun updateHeader() {
        // For kind "market", provider "abc" and type "pana", the title is "ABC - PANA CHART".
        binding.tvChartTitle.text = when {
            request.combined -> "ALL ${request.kind.uppercase()} CHART"
            request.kind == "market" ->
                "${request.providerName.uppercase()} - ${if (request.type == "pana") "PANA" else "JODI"} CHART"
            else -> "${request.providerName.uppercase()} - CHART"
        }
        // Selecting the title view lets a long title scroll, if the layout sets it to marquee.
        binding.tvChartTitle.isSelected = true
        val index = if (request.type == "pana") 1 else 0
        if (binding.tabSubTabs.selectedTabPosition != index) binding.tabSubTabs.getTabAt(index)?.select()
    }

    private fun showPage(page: NativeChartPage) {
        currentPage = page
        binding.chartLoading.visibility = View.GONE
        binding.llNavigation.visibility = View.VISIBLE
        binding.btnPrevious.isEnabled = page.previousTo != null
        binding.btnPrevious.alpha = if (page.previousTo != null) 1f else 0.35f
        binding.btnNext.isEnabled = page.nextTo != null
        binding.btnNext.alpha = if (page.nextTo != null) 1f else 0.35f
        binding.btnDate.text = "${displayDate(page.from)} - ${displayDate(page.to)}"
        // An empty page shows a message with no retry, because the load itself worked.
        if (page.rows.isEmpty()) {
            binding.chartTableView.visibility = View.GONE
            showState("No results declared in these dates", retry = false)
        } else {
            binding.llState.visibility = View.GONE
            binding.chartTableView.visibility = View.VISIBLE
            binding.chartTableView.submitPage(page, request.combined)
        }
    }

    private fun showState(message: String, retry: Boolean) {
        binding.tvState.text = message
        binding.btnRetry.visibility = if (retry) View.VISIBLE else View.GONE
        binding.llState.visibility = View.VISIBLE
    }

    private fun chooseDate() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { isLenient = false }
        val calendar = Calendar.getInstance().apply {
            // The picker opens on the current page's end date, or on the device's today when no
            // page is loaded.
            currentPage?.to?.let { format.parse(it)?.let { date -> time = date } }
        }
        // Today's date in IST is the latest selectable day
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("Asia/Kolkata")
        }.format(Date())
        // The max is today's IST date parsed in the device zone, so late in a UTC evening it can
        // already be the next day.
        val max = requireNotNull(format.parse(today)).time
        // Because yyyy-MM-dd strings sort like the dates they hold, the comparison drops an
        // earliest date that falls after today.
        val min = currentPage?.earliest?.takeIf { it <= today }?.let { format.parse(it)?.time }
        // The "Latest" action loads with no date; the picker's month starts at zero, so month 0
        // day 7 gives "-01-07".
        AppDatePicker.show(this, calendar, max, min, "Latest", { viewModel.load(request) }) { year, month, day ->
            viewModel.load(request, String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day))
        }
    }

    /**
     * Reorders an ISO date to day/month/year, so "yyyy-MM-dd" becomes "dd/MM/yyyy".
     */
    private fun displayDate(iso: String): String = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
        .format(requireNotNull(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(iso)))
}
