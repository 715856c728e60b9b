/*
 * Shows a paged list of debit fund-history records. onViewCreated subscribes to the view model's
 * history LiveData, then loadData requests the current page. Each DataState that arrives goes
 * through handleWithdrawHistoryRes, which reshapes the JSON, picks the records to show and updates
 * totalPage and currentPage. The isPageLoading flag is shared by the loader, the response handler
 * and the pagination controls so that a new load is not started while one is running.
 * renderPagination redraws the controls after each change to that state, and page taps come back
 * through requestPage, which filters them before loading.
 */
package com.dorsanex.ui.fragments.funds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.FundHistoryAdapter
import com.dorsanex.databinding.FragmentWithdrawHistoryBinding
import com.dorsanex.modal.request.FundHistoryReq
import com.dorsanex.modal.response.WithdrawFundHistoryRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.DataState
import com.dorsanex.utils.StandardPagination
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil

@AndroidEntryPoint(Fragment::class)
class WithdrawHistoryFragment : Hilt_WithdrawHistoryFragment() {
    private val mainVm: MainViewModel by viewModels()

    private lateinit var appPreference: AppPreference
    /**
     * Page most recently asked for; the success branch uses it to slice local pages and as the
     * fallback when the server's current page is not positive.
     */
    private var requestedPage = 1

    private var _binding: FragmentWithdrawHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws
     * IllegalStateException with this message.
     */
    private val binding get() = checkNotNull(_binding) { "WithdrawHistoryFragment view is not available" }
    private lateinit var hostActivity: NavigationActivity
    /**
     * Set when a request starts and cleared on success, error or parse failure; while it is true,
     * loadData and requestPage drop new requests.
     */
    private var isPageLoading = false
    /**
     * Zero means there are no pages to show; empty, failed and non-success responses all reset it
     * to zero.
     */
    private var totalPage = 0
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hostActivity = requireActivity() as NavigationActivity
        val activityBinding = hostActivity.binding
        appPreference = hostActivity.appPreference
        // Sets the activity's fragment container top margin to the status-bar inset so this screen
        // starts below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(activityBinding.mainLayout.fragmentContainer) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = systemBarInsets.top
            v.layoutParams = layoutParams
            insets
        }
        activityBinding.mainLayout.toolbar.visibility = View.GONE
        activityBinding.mainLayout.bottomNav.visibility = View.GONE
        _binding = FragmentWithdrawHistoryBinding.inflate(
            inflater,
            container,
            false
        )
        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(
                R.id.withdrawHistoryFragment,
                R.id.action_withdrawHistoryFragment_to_fundsFragment
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the first load so the response to that request reaches
        // handleWithdrawHistoryRes; null emissions are ignored.
        mainVm.fundHistoryLiveData.observe(viewLifecycleOwner) {
            it?.let { it1 -> handleWithdrawHistoryRes(it1) }
        }
        // Draws the controls from the initial state, page 1 of zero pages, before any data
        // arrives.
        renderPagination()
        loadData(currentPage)
    }

    private fun requestPage(page: Int) {
        // Drops taps while a load runs, on the page already shown, or outside 1..totalPage; with
        // totalPage 0 the range is empty, so every tap is dropped.
        if (isPageLoading || page == currentPage || page !in 1..totalPage) return
        loadData(page)
    }

    private fun loadData(page: Int) {
        if (isPageLoading) return
        // Recorded before sending so the handler knows which page the response answers;
        // currentPage changes only after a successful response.
        requestedPage = page
        isPageLoading = true
        renderPagination()
        val userId = appPreference.getString("userLoginId")
        // Asks for debit entries, ten per page.
        val req = FundHistoryReq(userId, page, "Debit", 10)
        mainVm.fundHistory(req)
    }

    private fun handleWithdrawHistoryRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                isPageLoading = false
                // A missing payload and a Gson parse failure both become null, which is shown as a
                // generic message in the empty-state view.
                val historyRes = response.data
                    ?.let { payload ->
                        runCatching {
                            Gson().fromJson(
                                normalizeHistoryPayload(payload),
                                WithdrawFundHistoryRes::class.java
                            )
                        }.getOrNull()
                    }
                if (historyRes == null) {
                    showHistoryError(getString(R.string.something_went_wrong))
                    return
                }
                if (historyRes.status == 1) {
                    val records = historyRes.records.orEmpty()
                    if (records.isEmpty()) {
                        binding.rvHistory.visibility = View.GONE
                        binding.noData.root.visibility = View.VISIBLE
                        totalPage = 0
                        renderPagination()
                        return
                    }

                    // Otherwise the server returned every record and pages are sliced locally.
                    val paginatedByServer = historyRes.pages > 1 || (historyRes.pages == 1 && records.size <= 10)
                    // Local slice for requestedPage 3 with 25 records is indices 20 to 25, the
                    // last five; both bounds are capped at the list size, so a page past the end
                    // gives an empty slice instead of an exception.
                    val displayRecords = when {
                        paginatedByServer -> records
                        records.size <= 10 -> records
                        else -> records.subList(
                            ((requestedPage - 1) * 10).coerceAtMost(records.size),
                            (((requestedPage - 1) * 10) + 10).coerceAtMost(records.size)
                        )
                    }

                    binding.pagination.llPaginationView.visibility = View.VISIBLE
                    binding.rvHistory.visibility = View.VISIBLE
                    binding.noData.root.visibility = View.GONE
                    binding.rvHistory.adapter = FundHistoryAdapter(ArrayList(displayRecords))
                    totalPage = if (paginatedByServer) {
                        historyRes.pages
                    } else {
                        // Local page count rounds up, so 25 records give ceil(2.5) = 3, with a
                        // floor of 1.
                        ceil(records.size / 10.0).toInt().coerceAtLeast(1)
                    }
                    currentPage = if (paginatedByServer) {
                        historyRes.current.takeIf { it > 0 } ?: requestedPage
                    } else {
                        requestedPage
                    }.coerceIn(1, totalPage.coerceAtLeast(1))
                    renderPagination()
                } else {
                    binding.rvHistory.visibility = View.GONE
                    binding.noData.root.visibility = View.VISIBLE
                    binding.noData.tvEmptyMessage.text = getString(R.string.no_data_found)
                    totalPage = 0
                    renderPagination()
                }
            }

            Status.LOADING -> {
                // The LOADING emission also sets the flag and passes the loading state to the
                // controls.
                isPageLoading = true
                renderPagination()
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                isPageLoading = false
                renderPagination()
                // The controls are redrawn before this check; the dialog is shown only while the
                // fragment is attached and has a context.
                if (!isAdded) return
                val ctx = context ?: return

                Alerts.showErrorDialog(
                    ctx,
                    response.errorImg ?: R.drawable.errorimage,
                    response.message ?: getString(R.string.unable_to_load_history)
                )
            }

            else -> {}
        }
    }

    private fun renderPagination() {
        // requestPage is the callback, so every page tap passes through its checks.
        StandardPagination.render(
            binding = binding.pagination,
            currentPage = currentPage,
            totalPages = totalPage,
            isLoading = isPageLoading,
            onPageSelected = ::requestPage
        )
    }

    private fun showHistoryError(message: String) {
        // Returns without touching any state when the fragment is detached or its view is gone.
        if (!isAdded || _binding == null) return
        isPageLoading = false
        totalPage = 0
        renderPagination()
        binding.rvHistory.visibility = View.GONE
        binding.noData.root.visibility = View.VISIBLE
        binding.noData.tvEmptyMessage.text = message
    }

    /**
     * Makes Gson see a top-level records field. The payload is returned as is when it already has
     * records or its data is missing or null. Object data is copied and given the outer status and
     * message where it lacks them. Array data is copied into a new records field, so
     * {"status":1,"data":[a]} becomes {"status":1,"data":[a],"records":[a]}.
     */
    private fun normalizeHistoryPayload(response: JsonObject): JsonObject {
        if (response.has("records")) return response

        return when {
            !response.has("data") || response.get("data") == null || response.get("data").isJsonNull ->
                response

            response.get("data").isJsonObject -> {
                // Copies so that adding fields leaves the JsonObject held by the LiveData
                // unchanged.
                val nestedResponse = response.getAsJsonObject("data").deepCopy()
                if (!nestedResponse.has("status") && response.has("status")) {
                    nestedResponse.add("status", response.get("status"))
                }
                if (!nestedResponse.has("message") && response.has("message")) {
                    nestedResponse.add("message", response.get("message"))
                }
                nestedResponse
            }

            response.get("data").isJsonArray -> {
                response.deepCopy().apply {
                    add("records", response.getAsJsonArray("data").deepCopy())
                }
            }

            else -> response
        }
    }

    override fun onDestroyView() {
        // Releases the view hierarchy; any binding access after this throws.
        _binding = null
        super.onDestroyView()
    }


}
