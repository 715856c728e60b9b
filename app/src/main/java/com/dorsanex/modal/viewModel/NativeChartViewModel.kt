/*
 * Keeps two observable states, one for the list of chart providers and one for the chosen chart
 * page, each wrapped in a NativeChartState that carries data, a loading flag or an error.
 * loadProviders and load each start a coroutine that first posts a loading state. The coroutine
 * then fetches JSON through the API service on the IO dispatcher, maps it with NativeChartMapper,
 * and posts either the result or a readable error.
 */
package com.dorsanex.modal.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.dorsanex.modal.chart.NativeChartMapper
import com.dorsanex.modal.chart.NativeChartPage
import com.dorsanex.modal.chart.NativeChartProvider
import com.dorsanex.modal.chart.NativeChartRequest
import com.dorsanex.retrofit_provider.api_service.MamaAppApiService
import com.dorsanex.utils.Alerts
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** Holds the loading state of the chart provider list and of the selected chart page. */
@HiltViewModel
class NativeChartViewModel @Inject constructor(private val api: MamaAppApiService) : ViewModel() {
    private val _providers = MutableLiveData<NativeChartState<Map<String, List<NativeChartProvider>>>>()
    val providers: LiveData<NativeChartState<Map<String, List<NativeChartProvider>>>> = _providers
    private val _page = MutableLiveData<NativeChartState<NativeChartPage>>()
    val page: LiveData<NativeChartState<NativeChartPage>> = _page
    private var providerJob: Job? = null
    private var pageJob: Job? = null

    /**
     * Set on every load call, before the fetch starts, so these show the latest request even if
     * that fetch fails.
     */
    var request: NativeChartRequest? = null; private set
    var selectedTo: String? = null; private set

    /** Repeat requests while in flight are ignored; retry after success/failure. */
    fun loadProviders() {
        if (providerJob?.isActive == true) return
        providerJob = viewModelScope.launch {
            // Keeps the previous provider map while reloading, so a retry after an earlier success
            // still shows the old list.
            _providers.value = NativeChartState(data = _providers.value?.data, loading = true)
            _providers.value = try {
                NativeChartState(withContext(Dispatchers.IO) { NativeChartMapper.providers(api.getChartProviders()) })
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled job ends quietly instead of posting an
                // error.
                if (e is CancellationException) throw e
                NativeChartState(error = errorMessage(e))
            }
        }
    }

    fun load(request: NativeChartRequest, to: String? = null) {
        this.request = request; selectedTo = to
        pageJob?.cancel()
        // Cancelling the older job stops a slow earlier response from overwriting the page for a
        // newer request.
        pageJob = viewModelScope.launch {
            _page.value = NativeChartState(loading = true)
            _page.value = try {
                NativeChartState(withContext(Dispatchers.IO) { NativeChartMapper.page(fetch(request, to), request) })
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                NativeChartState(error = errorMessage(e))
            }
        }
    }

    private suspend fun fetch(request: NativeChartRequest, to: String?): JsonObject =
        if (request.combined) api.getCombinedChart(request.kind, to)
        else api.getChart(request.kind, requireNotNull(request.providerId), request.type.takeIf { request.kind == "market" }, to)

    private fun errorMessage(e: Exception): String =
        if (e is HttpException) Alerts.mapAPIError(e).errorMsg
        else "Could not load the chart. Check your internet connection and try again."
}
