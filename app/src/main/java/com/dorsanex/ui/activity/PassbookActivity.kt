/*
 * Shows a user's passbook transactions one server page at a time, with a page-number bar under the
 * list. onCreate sets up two adapters, hides the bar and requests page 1. The first successful
 * response sets the page count, and the bar's page numbers are then revealed in batches of ten.
 * The Next button, the arrows and changesPaginationPosition all move currentPage and refetch
 * records, sharing currentPage, updatePagePage and totalPage as the pagination state.
 */
package com.dorsanex.ui.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.dorsanex.adapter.PaginationPageAdapter
import com.dorsanex.adapter.PassBookAdapter
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityPassbookBinding
import com.dorsanex.modal.transaction_statement.PassbookModel
import com.dorsanex.retrofit_provider.AuthHeaderRetrofitService
import com.dorsanex.retrofit_provider.ResponseMethod
import com.dorsanex.retrofit_provider.WebNewResponse
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.view.LocaleHelper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class PassbookActivity : BaseActivity() {
    lateinit var x:ActivityPassbookBinding
    lateinit var mContext:Context
    /**
     * One-based page number, sent to the server as skipValue; its index in the bar is currentPage
     * - 1.
     */
    private var currentPage = 1
    var isPaginationDone = false
    /**
     * Makes sure only the first successful response seeds the page count.
     */
    var isPaginationSet = false
    /**
     * How many page numbers the bar has revealed so far.
     */
    private var updatePagePage = 0
    /**
     * Pages not yet revealed, not the full total; the full total is updatePagePage + totalPage.
     */
    private var totalPage = 0
    private lateinit var paginationAdapter: PassBookAdapter
    private lateinit var paginationPageAdapter: PaginationPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityPassbookBinding.inflate(layoutInflater)
        setContentView(x.root)
        mContext = this@PassbookActivity
        HeaderColorChanges.setStatusBarGradiant(this@PassbookActivity)
        setAdapter()
        setPagination()
        x.pagination.llPaginationView.visibility = View.GONE
        setClickEvent()
        getPassbookDataList(currentPage)
    }

    /**
     * Wraps the base context in the saved language before calling super, so resources load in that
     * locale.
     */
    override fun attachBaseContext(base: Context) {
        val code = LocaleHelper.getLanguage(base)
        val localContext = LocaleHelper.onAttach(base, code)
        super.attachBaseContext(localContext)
    }

    fun setAdapter() {
        paginationAdapter = PassBookAdapter(this@PassbookActivity)
        val recyclerViewPassBook: RecyclerView = x.recyclerViewPassBook
        recyclerViewPassBook.adapter = paginationAdapter
    }

    fun setPagination() {
        paginationPageAdapter = PaginationPageAdapter(this@PassbookActivity)
        val recyclerViewPagination: RecyclerView = x.pagination.recyclerViewPagination
        recyclerViewPagination.adapter = paginationPageAdapter
    }

    // Reveals up to ten more page numbers in the pagination bar
    fun setPaginationAdapter() {
        // For example, 23 pages become 10, then 20, then 23 revealed, and the last step sets
        // isPaginationDone.
        if (totalPage >= 10) {
            totalPage -= 10
            updatePagePage += 10
        } else {
            updatePagePage += totalPage
            totalPage = 0
            isPaginationDone = true
        }
        paginationPageAdapter.updateCount(updatePagePage)
    }

    fun setClickEvent() {
        x.ivBack.setOnClickListener {
            finish()
        }
        x.btnNext.setOnClickListener {
            // Bounds the page by the full total, revealed plus unrevealed; this path fetches
            // records without moving the bar's highlight.
            if (currentPage < updatePagePage + totalPage) {
                currentPage++
                getPassbookDataList(currentPage)
            }
        }
        x.pagination.ivLeft.setOnClickListener {
            if (currentPage - 1 >= 1) {
                currentPage--
                changesPaginationPosition(currentPage)
                scrollRecyclerView()
            }
        }
        x.pagination.ivRight.setOnClickListener {
            // Stepping past the last revealed number first reveals the next batch; if that reveal
            // completes pagination, the click returns without advancing.
            if (currentPage + 1 > updatePagePage) {
                setPaginationAdapter()
                if (isPaginationDone) return@setOnClickListener
            }
            currentPage++
            changesPaginationPosition(currentPage)
            scrollRecyclerView()
        }
    }

    private fun scrollRecyclerView() {
        try {
            // Scrolls to index currentPage, one past the highlighted item at currentPage - 1; any
            // exception is ignored.
            x.pagination.recyclerViewPagination.scrollToPosition(currentPage)
        } catch (e: Exception) {
        }
    }

    private fun checkUserClickLastIndexAndUpdatePagination() {
        if (currentPage + 1 > updatePagePage) {
            setPaginationAdapter()
        }
    }

    /**
     * Reveals another batch when needed before highlighting, so the highlighted index falls within
     * the adapter's count, then fetches that page.
     */
    fun changesPaginationPosition(position: Int) {
        currentPage = position
        checkUserClickLastIndexAndUpdatePagination()
        paginationPageAdapter.updatePosition(currentPage-1)
        paginationPageAdapter.notifyDataSetChanged()

        getPassbookDataList(currentPage)
    }

    private fun getPassbookDataList(skipValue: Int) {
        val id = AppPreference.getStringPreference(this@PassbookActivity,"userLoginId")
        val mObject = JSONObject()
        mObject.put("id", id)
        // skipValue carries the one-based page number, not an item offset.
        mObject.put("skipValue", skipValue)
        val param = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            mObject.toString()
        )
        ResponseMethod.getServerResponse(
            this, Dialog(this), AuthHeaderRetrofitService.getRetrofit()!!
                .getTranscationHistoryPaginatin(param), object : WebNewResponse() {
                override fun onResponseSuccess(jsonresponse: JSONObject) {
                    if (jsonresponse.optInt("status") == 1) {
                        x.pagination.llPaginationView.visibility = View.VISIBLE
                        var passbookModel = Gson().fromJson(
                            jsonresponse.toString(),
                            PassbookModel::class.java
                        )
                        // The bar is seeded only once; later pages reuse the revealed count.
                        if (!isPaginationSet) {
                            isPaginationSet = true
                            totalPage = passbookModel.pages
                            setPaginationAdapter()
                        }
                        // The label shows the server's current page over its page total, for
                        // example Next (2/23).
                        x.btnNext.text = "Next (" + passbookModel.current + '/' + passbookModel.pages + ")"
                        paginationAdapter.updateData(passbookModel.records)
                    }else{
                        // A status other than 1 shows the server's message as a warning and leaves
                        // the list unchanged.
                        Alerts.AlertDialogWarning(this@PassbookActivity, jsonresponse.optString("message"))
                    }
                }

                override fun onResponseFailed(error: String) {
                    // Network or server failures show a generic error instead of the server's own
                    // text.
                    Alerts.serverError(
                        this@PassbookActivity,
                        "Something went wrong, Please Try Again Later!"
                    )
                }
            })
    }

}
