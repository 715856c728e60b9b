/*
 * Shows a paged passbook list while hiding the host's toolbar and bottom navigation. onViewCreated
 * observes the view model's passbook LiveData and requests the first page, asking for 10 records
 * per page. Each LOADING, SUCCESS or ERROR state goes to handlePassbookRes, which calls the host's
 * show or hide, parses the JSON into PassbookRes, fills the list or the empty view, and updates
 * the page counters. Pager taps go through requestPage and then loadData, and every state change
 * redraws the pager through renderPagination.
 */
package com.dorsanex.ui.fragments.dashboard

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
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.PassbookAdapter
import com.dorsanex.databinding.FragmentPassbookBinding
import com.dorsanex.modal.response.PassbookRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.DataState
import com.dorsanex.utils.StandardPagination
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PassbookFragment : Hilt_PassbookFragment() {
    private lateinit var binding: FragmentPassbookBinding
    private val mainVm: MainViewModel by viewModels()
    private lateinit var hostActivity: NavigationActivity
    private var currentPage = 1
    private var totalPage = 0
    /**
     * Remembers the page last asked for, so a response whose current page is not positive can
     * still be placed.
     */
    private var requestedPage = 1
    /**
     * Stops new requests while one is in flight, and is cleared by SUCCESS or ERROR.
     */
    private var isPageLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity() as NavigationActivity
        hostActivity.binding.mainLayout.apply {
            // Pushes the fragment container below the status bar by setting its top margin to the
            // status-bar inset, then passes the insets on unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(fragmentContainer) { v, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Assigning the same params object back to the view makes it lay out again
                    // with the new margin.
                    v.layoutParams = apply { topMargin = statusBarInsets.top }
                }
                insets
            }
            toolbar.visibility = View.GONE
            bottomNav.visibility = View.GONE
        }
        binding = FragmentPassbookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainVm.passbookLiveData.observe(viewLifecycleOwner) {
            // Null values are skipped.
            handlePassbookRes(it ?: return@observe)
        }
        binding.ivBacks.setDebouncedClickListener {
            popBackStackSafely(R.id.passbookFragment, R.id.action_passbookFragment_to_homePageFragment)
        }
        // Draws the pager before any response arrives, while totalPage is still 0.
        renderPagination()
        // get passbook data
        loadData(currentPage)
    }

    private fun requestPage(page: Int) {
        // With totalPage 5 and currentPage 2, taps on page 2 or 6 are ignored and a tap on page 3
        // loads it.
        if (isPageLoading || page == currentPage || page !in 1..totalPage) return
        loadData(page)
    }

    private fun loadData(page: Int) {
        // Checks the flag here as well, because onViewCreated calls this directly rather than
        // through requestPage.
        if (isPageLoading) return
        requestedPage = page
        isPageLoading = true
        renderPagination()
        mainVm.getPassbookData(page, 10)
    }

    private fun handlePassbookRes(response: DataState<JsonObject>) {
        when (response.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                isPageLoading = false
                // On SUCCESS the data is asserted non-null before being parsed.
                val responseBody = Gson().fromJson<PassbookRes>(
                    response.data!!.toString(),
                    object : TypeToken<PassbookRes>() {}.type
                )
                if (responseBody.status == 1) {
                    if (responseBody.records.isNotEmpty()){
                        val adapter = PassbookAdapter(responseBody.records)
                        binding.recyclerViewPassBook.adapter = adapter
                        binding.recyclerViewPassBook.visibility = View.VISIBLE
                        binding.noData.root.visibility = View.GONE
                        totalPage = responseBody.pages
                        // With 4 pages and requested page 3, a current of 0 gives 3 and a current
                        // of 9 is clamped to 4. With 0 pages the range becomes 1..1.
                        currentPage = (responseBody.current.takeIf { it > 0 } ?: requestedPage)
                            .coerceIn(1, totalPage.coerceAtLeast(1))
                    }else{
                        binding.recyclerViewPassBook.visibility = View.GONE
                        binding.noData.root.visibility = View.VISIBLE
                        // With no records the pager shows no pages, and currentPage keeps its old
                        // value.
                        totalPage = 0
                    }
                    renderPagination()
                } else {
                    // INVISIBLE keeps the list's layout space, unlike GONE in the empty-records
                    // branch.
                    binding.recyclerViewPassBook.visibility = View.INVISIBLE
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
                // If the fragment is detached, no dialog is shown, but the loading state has
                // already been cleared.
                val context = context ?: return
                Alerts.showErrorDialog(
                    context,
                    response.errorImg?:R.drawable.errorimage,
                    response.message ?: ""
                )
            }

            else -> {}
        }
    }

    private fun renderPagination() {
        // Pager taps are routed through requestPage, which filters them.
        StandardPagination.render(binding.pagination, currentPage, totalPage, isPageLoading) { page ->
            requestPage(page)
        }
    }
}
