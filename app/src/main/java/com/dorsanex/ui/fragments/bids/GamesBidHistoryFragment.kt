package com.dorsanex.ui.fragments.bids

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.BidsHistoryAdapter
import com.dorsanex.adapter.ProviderFilterAdapter
import com.dorsanex.databinding.ActivityNavigationBinding
import com.dorsanex.databinding.DialogFilterBinding
import com.dorsanex.databinding.FragmentGamesBidHistoryBinding
import com.dorsanex.modal.request.BidsHistoryReq
import com.dorsanex.modal.request.StarlineJackpotHistoryReq
import com.dorsanex.modal.response.BidHistoryRes
import com.dorsanex.modal.response.Filter
import com.dorsanex.modal.response.FilterBidsRes
import com.dorsanex.modal.viewModel.FragmentDataShareViewModel
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.setDebouncedClickListener
import com.dorsanex.utils.StandardPagination
import com.dorsanex.utils.Status

import dagger.hilt.android.AndroidEntryPoint

/**
 * Paged bid history for one of three sources picked by from (0 game, 1 starline, 2 jackpot), with
 * a filter dialog whose choices are sent with every page request.
 */
@AndroidEntryPoint(Fragment::class)
class GamesBidHistoryFragment : Hilt_GamesBidHistoryFragment() {

    private val mainVm: MainViewModel by viewModels()
    private val fragmentDataShareVm: FragmentDataShareViewModel by activityViewModels()
    private lateinit var binding: FragmentGamesBidHistoryBinding
    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference
    private lateinit var filterAdapter: ProviderFilterAdapter
    private var from = 0
    private var isSessionOpen = false
    private var isSessionClose = false
    private var isWin = false
    private var isLoss = false
    private var isPending = false
    private val winStatus = arrayListOf<Int>()
    private val games = arrayListOf<String>()
    private val session = arrayListOf<String>()
    private var currentPage = 1
    private var totalPage = 0
    private var requestedPage = 1
    private var queuedPage: Int? = null
    private var isPageLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as NavigationActivity
        val mainBinding: ActivityNavigationBinding = hostActivity.binding
        appPreference = hostActivity.appPreference

        // The host toolbar is hidden here, so the fragment container is pushed below the status
        // bar by its inset height.
        ViewCompat.setOnApplyWindowInsetsListener(mainBinding.mainLayout.fragmentContainer) { view, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarHeight
            view.layoutParams = layoutParams
            insets
        }

        mainBinding.mainLayout.toolbar.visibility = View.GONE
        mainBinding.mainLayout.bottomNav.visibility = View.GONE

        binding = FragmentGamesBidHistoryBinding.inflate(inflater, container, false)

        binding.ivBacks.setDebouncedClickListener {
            navigateSafely(
                R.id.gamesBidHistoryFragment,
                R.id.action_gamesBidHistoryFragment_to_myBidHistoryFragment
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterAdapter = ProviderFilterAdapter()
        binding.title.isSelected = true
        observer()

        binding.ivFilter.setOnClickListener {
            loadFilterData()
        }

        renderPagination()
    }

    private fun observer() {
        fragmentDataShareVm.bidsHistoryDataLiveData.observe(viewLifecycleOwner) {
            it?.let {
                from = it.from
                binding.title.text = it.title
                // Cleared once read so the shared value is applied only once. The null that
                // follows is skipped by the let.
                fragmentDataShareVm.clearBidsHistoryData()
                // A new source starts from page 1 with no known page count, so the pager blocks
                // navigation until the first response.
                currentPage = 1
                totalPage = 0
                renderPagination()
                scheduleBidHistory(currentPage)
            }
        }

        mainVm.bidsFilterLiveData.observe(viewLifecycleOwner) {
            it?.let { handleBidsFilterRes(it) }
        }

        mainVm.gameBidsHistoryLiveData.observe(viewLifecycleOwner) {
            it?.let { handleBidHistoryRes(it) }
        }

        mainVm.starJackpotBidsHistoryLiveData.observe(viewLifecycleOwner) {
            it?.let { handleBidHistoryRes(it) }
        }
    }

    private fun loadFilterData() {
        mainVm.getBidsFilter(
            when (from) {
                0 -> "game"
                1 -> "starLine"
                2 -> "jackpot"
                else -> ""
            }
        )
    }

    fun requestPage(page: Int) {
        // Pager taps are ignored while a page is loading, on the page already shown, or outside
        // 1..totalPage. With totalPage 0 that range is empty, so nothing can be requested.
        if (!isPageLoading && page != currentPage && page in 1..totalPage) {
            loadBidHistory(page)
        }
    }

    /**
     * Source or filter changes must not be lost while loading. Only the latest one is kept and it
     * runs when the current response arrives.
     */
    private fun scheduleBidHistory(page: Int) {
        if (isPageLoading) {
            queuedPage = page
        } else {
            loadBidHistory(page)
        }
    }

    private fun loadBidHistory(page: Int) {
        // At most one request is in flight at a time.
        if (isPageLoading) return

        // Recorded so the response can fall back to it when the server omits the current page.
        requestedPage = page
        isPageLoading = true
        renderPagination()

        if (from == 0) {
            loadGameBidHistory(page)
        } else {
            loadStarJackpotBidHistory(page)
        }
    }

    private fun loadGameBidHistory(page: Int) {
        val userLoginId = appPreference.getString("userLoginId")
        val req = BidsHistoryReq(page, userLoginId)
        req.filter.games = games
        req.filter.winStatus = winStatus
        req.filter.session = session

        mainVm.getGameBidsHistory(req)
    }

    private fun loadStarJackpotBidHistory(page: Int) {
        val userLoginId = appPreference.getString("userLoginId")
        // Star and jackpot requests carry games and win status but no session filter.
        val req = StarlineJackpotHistoryReq(page, userLoginId)
        req.filter.games = games
        req.filter.winStatus = winStatus

        when (from) {
            1 -> mainVm.getStarJackpotBidsHistory(req, "stalineBidsPagination")
            2 -> mainVm.getStarJackpotBidsHistory(req, "jackpotBidsPagination")
        }
    }

    private fun handleBidHistoryRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                // When a newer page was queued, this result is stale, so neither the list nor the
                // pager is touched.
                if (startQueuedRequest()) return

                hostActivity.hide()
                isPageLoading = false
                val listType = object : TypeToken<BidHistoryRes>() {}.type
                val res = Gson().fromJson<BidHistoryRes>(response.data.toString(), listType)
                if (res.status == 1 && res.data.isNotEmpty()) {
                    binding.noData.root.visibility = View.GONE
                    binding.rvHistory.visibility = View.VISIBLE
                    binding.pagination.llPaginationView.visibility = View.VISIBLE
                    val adapter = BidsHistoryAdapter(requireContext(), res.data)
                    binding.rvHistory.adapter = adapter
                    totalPage = res.totalPage
                    // A missing or non-positive current from the server falls back to the page
                    // this fragment asked for.
                    currentPage = res.current.takeIf { it > 0 } ?: requestedPage
                    // The server page is clamped into 1..totalPage. The upper bound is never below
                    // 1, because coerceIn throws when max < min. With current 7 and totalPage 5
                    // this gives 5. With totalPage 0 it gives 1.
                    currentPage = currentPage.coerceIn(1, totalPage.coerceAtLeast(1))
                    renderPagination()
                } else {
                    binding.rvHistory.visibility = View.GONE
                    binding.noData.root.visibility = View.VISIBLE
                    binding.noData.tvEmptyMessage.text = getString(R.string.no_data_found)
                    // No rows means no pages, so every pager request is refused.
                    totalPage = 0
                    renderPagination()
                }
            }

            Status.LOADING -> {
                // LOADING sets the flag again, so the pager stays locked even for requests not
                // started through loadBidHistory.
                isPageLoading = true
                renderPagination()
                hostActivity.show()
            }

            Status.ERROR -> {
                if (startQueuedRequest()) return

                hostActivity.hide()
                isPageLoading = false
                renderPagination()
                Alerts.showErrorDialog(
                    requireContext(), response.errorImg!!, response.message!!
                )
            }

            else -> {}
        }
    }

    private fun handleBidsFilterRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                val listType = object : TypeToken<FilterBidsRes>() {}.type
                val res = Gson().fromJson<FilterBidsRes>(response.data.toString(), listType)
                if (res.status==1){
                    openFilterDialog(res.data)
                }else Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, res.message)
            }

            Status.LOADING -> {
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                Alerts.showErrorDialog(
                    requireContext(), response.errorImg!!, response.message!!
                )
            }

            else -> {}
        }
    }

    private fun openFilterDialog(providerList: ArrayList<Filter>) {
        // The filter lists are rebuilt from the checkboxes on Apply, so Cancel keeps the applied
        // filter. The boolean fields keep the last applied state to pre-check the boxes.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding: DialogFilterBinding =
            DialogFilterBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (from == 0) binding.llGameType.visibility =
            View.VISIBLE else binding.llGameType.visibility = View.GONE

        binding.cbOpen.isChecked = isSessionOpen
        binding.cbClose.isChecked = isSessionClose
        binding.cbWin.isChecked = isWin
        binding.cbLoss.isChecked = isLoss
        binding.cbPending.isChecked = isPending

        binding.recyclerView.adapter = filterAdapter

        // The adapter keeps its list, with the checked flags, across dialogs. The server list is
        // used only on the first open.
        if (filterAdapter.list.isEmpty()) {
            filterAdapter.setProviderList(providerList)
        } else {
            filterAdapter.setProviderList(filterAdapter.list)
        }

        binding.btnApply.setOnClickListener {
            winStatus.clear()
            session.clear()
            games.clear()
            isSessionOpen = binding.cbOpen.isChecked
            isSessionClose = binding.cbClose.isChecked
            isWin = binding.cbWin.isChecked
            isLoss = binding.cbLoss.isChecked
            isPending = binding.cbPending.isChecked

            // Session names are sent as the server expects them, capitalised.
            if (isSessionOpen) session.add("Open")
            if (isSessionClose) session.add("Close")
            // Win status codes sent to the server: 5 = win, 1 = loss, 0 = pending
            if (isWin) winStatus.add(5)
            if (isLoss) winStatus.add(1)
            if (isPending) winStatus.add(0)

            filterAdapter.list.forEach {
                if (it.checked) games.add(it.id)
            }
            // Any filter change restarts at page 1, since the old page count no longer applies.
            currentPage = 1
            totalPage = 0
            renderPagination()
            scheduleBidHistory(currentPage)
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun renderPagination() {
        StandardPagination.render(
            binding.pagination,
            currentPage,
            totalPage,
            isPageLoading
        ) { page -> requestPage(page) }
    }

    // Runs a page request that arrived while another one was still loading
    private fun startQueuedRequest(): Boolean {
        // A queued page takes over. The response that just arrived is for an older request and is
        // dropped. isPageLoading is cleared first, or loadBidHistory would return without sending
        // anything.
        val page = queuedPage ?: return false
        queuedPage = null
        isPageLoading = false
        loadBidHistory(page)
        return true
    }
}
