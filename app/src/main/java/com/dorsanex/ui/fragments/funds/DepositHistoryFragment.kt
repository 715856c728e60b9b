/*
 * Shows the logged-in user's deposit history as a list of ten items per page, with pagination
 * controls. onCreateView hides the host activity's toolbar and bottom navigation, and
 * onViewCreated observes the view model's fund history LiveData and requests the first page.
 * loadData sends a "Credit" history request, and handleDepositHistoryRes turns each LOADING,
 * SUCCESS or ERROR state into list, empty-state or dialog updates. currentPage, totalPage,
 * requestedPage and isPageLoading are shared between the request side and the response side. They
 * feed StandardPagination.render, whose page taps come back through requestPage.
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
import com.dorsanex.databinding.FragmentDepositHistoryBinding
import com.dorsanex.modal.request.FundHistoryReq
import com.dorsanex.modal.response.DepositFundHistoryRes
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
class DepositHistoryFragment : Hilt_DepositHistoryFragment() {

    private var _binding: FragmentDepositHistoryBinding? = null
    /**
     * Throws IllegalStateException once onDestroyView has cleared _binding, so view access must
     * stay inside the view lifecycle.
     */
    private val binding get() = _binding ?: error("DepositHistoryFragment view is not available")
    private val mainVm: MainViewModel by viewModels()

    private lateinit var hostActivity: NavigationActivity
    private lateinit var appPreference: AppPreference

    private var currentPage = 1
    private var totalPage = 0
    /**
     * The page last sent to the server. It is used to slice a full list locally and as the current
     * page when the server gives no usable page number.
     */
    private var requestedPage = 1
    /**
     * Blocks overlapping requests. It is set by loadData and LOADING, and cleared by SUCCESS,
     * ERROR and showHistoryError.
     */
    private var isPageLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as NavigationActivity
        val activityBinding =
            hostActivity.binding
        appPreference = hostActivity.appPreference

        // Gives the activity's fragment container a top margin equal to the status bar height, and
        // passes the insets on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(activityBinding.mainLayout.fragmentContainer) { view, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = topInset
            }
            insets
        }
        // Nothing in this fragment shows these bars again, so leaving the screen depends on other
        // code to restore them.
        activityBinding.mainLayout.toolbar.visibility = View.GONE
        activityBinding.mainLayout.bottomNav.visibility = View.GONE

        _binding = FragmentDepositHistoryBinding.inflate(inflater, container, false)
        binding.ivBacks.setDebouncedClickListener { navigateToFunds() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainVm.fundHistoryLiveData.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            handleDepositHistoryRes(state)
        }

        // Draws the controls before the first response, with page 1 of 0 and the loading flag
        // still clear.
        renderPagination()
        loadData(page = currentPage)
    }

    private fun handleDepositHistoryRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                isPageLoading = false

                // A missing payload and a Gson parse failure both end up as null and are shown as
                // the generic error text.
                val historyResponse = response.data
                    ?.let { payload ->
                        runCatching {
                            Gson().fromJson(
                                payload.normalizeHistoryPayload(),
                                DepositFundHistoryRes::class.java
                            )
                        }.getOrNull()
                    }

                if (historyResponse == null) {
                    showHistoryError(getString(R.string.something_went_wrong))
                    return
                }

                if (historyResponse.status == 1) {
                    val records = historyResponse.records.orEmpty()

                    if (records.isNotEmpty()) {
                        // Server pages the list itself; otherwise the full list is paged locally
                        val serverPaged = historyResponse.pages > 1 ||
                            (historyResponse.pages == 1 && records.size <= 10)
                        val pageItems = if (serverPaged || records.size <= 10) {
                            records
                        } else {
                            // With requestedPage=3 and 25 records, startIndex=20 and endIndex=25,
                            // so five items are shown. The coercions keep subList in bounds if the
                            // requested page is past the end.
                            val startIndex = ((requestedPage - 1) * 10)
                                .coerceAtMost(records.size)
                            val endIndex = (startIndex + 10)
                                .coerceAtMost(records.size)
                            records.subList(startIndex, endIndex)
                        }

                        binding.pagination.llPaginationView.visibility = View.VISIBLE
                        binding.rvHistory.visibility = View.VISIBLE
                        binding.noData.root.visibility = View.GONE
                        binding.rvHistory.adapter = FundHistoryAdapter(ArrayList(pageItems))

                        totalPage = if (serverPaged) {
                            historyResponse.pages
                        } else {
                            // For example, 25 records give ceil(2.5)=3 pages, and the minimum is
                            // one page.
                            ceil(records.size.toDouble() / 10)
                                .toInt()
                                .coerceAtLeast(1)
                        }
                        // The server's current page is trusted only when it is server paged and
                        // positive. Otherwise requestedPage is used, then clamped to 1..totalPage.
                        // With totalPage=3 and current=0, requestedPage wins.
                        currentPage = (
                            if (serverPaged) {
                                historyResponse.current.takeIf { serverCurrent -> serverCurrent > 0 }
                            } else {
                                null
                            } ?: requestedPage
                            )
                            .coerceIn(1, totalPage.coerceAtLeast(1))
                        renderPagination()
                    } else {
                        // Here the empty-state text is not set, so it keeps whatever text it last
                        // had.
                        binding.rvHistory.visibility = View.GONE
                        binding.noData.root.visibility = View.VISIBLE
                        totalPage = 0
                        renderPagination()
                    }
                } else {
                    binding.rvHistory.visibility = View.GONE
                    binding.noData.root.visibility = View.VISIBLE
                    binding.noData.tvEmptyMessage.text = getString(R.string.no_data_found)
                    totalPage = 0
                    renderPagination()
                }
            }

            Status.LOADING -> {
                isPageLoading = true
                renderPagination()
                hostActivity.show()
            }

            Status.ERROR -> {
                hostActivity.hide()
                isPageLoading = false
                renderPagination()
                // The dialog needs an attached context, so it is skipped after detach. The
                // pagination state is still reset first.
                if (!isAdded) return
                val safeContext = context ?: return
                val errorImage = response.errorImg ?: R.drawable.errorimage
                val errorMessage = response.message ?: getString(R.string.unable_to_load_history)
                Alerts.showErrorDialog(safeContext, errorImage, errorMessage)
            }
        }
    }

    private fun loadData(page: Int) {
        // Returning here keeps requestedPage matching the request that is already in flight.
        if (isPageLoading) return
        requestedPage = page
        isPageLoading = true
        renderPagination()
        val req = FundHistoryReq(
            id = appPreference.getString("userLoginId"),
            currentPage = page,
            requestType = "Credit",
            limit = 10
        )
        mainVm.fundHistory(req)
    }

    private fun renderPagination() {
        StandardPagination.render(
            binding = binding.pagination,
            currentPage = currentPage,
            totalPages = totalPage,
            isLoading = isPageLoading,
            onPageSelected = ::requestPage
        )
    }

    /**
     * Accepts three shapes. The first is a body that already has "records". The second is a "data"
     * object, which is unwrapped. The third is a "data" array, which becomes "records". Anything
     * else passes through unchanged for Gson.
     */
    private fun JsonObject.normalizeHistoryPayload(): JsonObject {
        if (has("records")) return this
        val wrappedData = get("data")?.takeUnless { it.isJsonNull } ?: return this
        return when {
            wrappedData.isJsonObject -> {
                // The copy takes the outer status and message only where the inner object lacks
                // them, so the status == 1 check still sees the wrapper's status.
                wrappedData.asJsonObject.deepCopy().also { normalized ->
                    if (!normalized.has("status") && has("status")) {
                        normalized.add("status", get("status"))
                    }
                    if (!normalized.has("message") && has("message")) {
                        normalized.add("message", get("message"))
                    }
                }
            }

            // The whole body is copied before "records" is added, so the payload held in the
            // LiveData is not changed.
            wrappedData.isJsonArray -> deepCopy().apply {
                add("records", wrappedData.deepCopy())
            }

            else -> this
        }
    }

    fun requestPage(page: Int) {
        // Ignores taps while loading, on the page already shown, or out of range. When totalPage
        // is 0, every page is rejected.
        if (isPageLoading || page == currentPage || page !in 1..totalPage) return
        loadData(page)
    }

    private fun showHistoryError(message: String) {
        // This can run from a response after the view is gone, and binding would then throw.
        if (!isAdded || _binding == null) return
        isPageLoading = false
        totalPage = 0
        renderPagination()
        binding.rvHistory.visibility = View.GONE
        binding.noData.root.visibility = View.VISIBLE
        binding.noData.tvEmptyMessage.text = message
    }

    private fun navigateToFunds() {
        popBackStackSafely(
            expectedDestinationId = R.id.depositHistoryFragment,
            fallbackActionId = R.id.action_depositHistoryFragment_to_fundsFragment
        )
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept alive, and any later binding access
        // fails fast.
        _binding = null
        super.onDestroyView()
    }
}
