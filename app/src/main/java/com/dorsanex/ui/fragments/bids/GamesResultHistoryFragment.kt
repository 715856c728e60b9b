/*
 * Shows one day's game results for the history type passed as the "resultHistoryType" argument,
 * and pops back if that argument maps to no type. Dates chosen through the picker or the previous
 * and next buttons are written into btnSelectedDate, and the text watcher on that button calls
 * loadData, so the button text decides which date is requested. loadData either serves a cached
 * list or asks MainViewModel to fetch, and the observed gameResultLiveData feeds
 * handleGameResultRes, which parses the JSON for the type and passes rows to showResults. Only
 * days before today are cached, keyed by the displayed dd/MM/yyyy text.
 */
package com.dorsanex.ui.fragments.bids

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorsanex.R
import com.dorsanex.adapter.GameResultAdapter
import com.dorsanex.databinding.FragmentGamesResultHistoryBinding
import com.dorsanex.modal.local.ResultHistoryRow
import com.dorsanex.modal.local.ResultHistoryType
import com.dorsanex.modal.response.GameResultRes
import com.dorsanex.modal.response.JackpotResultRes
import com.dorsanex.modal.response.StarlineResultRes
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.AppDatePicker
import com.dorsanex.utils.DataState
import com.dorsanex.utils.Status
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class GamesResultHistoryFragment : Hilt_GamesResultHistoryFragment() {

    private lateinit var binding: FragmentGamesResultHistoryBinding
    private val mainVm: MainViewModel by viewModels()
    private lateinit var hostActivity: NavigationActivity
    /**
     * Stays null until onViewCreated resolves the argument, and loadData and handleGameResultRes
     * return early while it is null.
     */
    private var historyType: ResultHistoryType? = null

    /**
     * Shared by stepDay, syncDateNavState and the picker, and starts at the current time.
     */
    private val selectedDate: Calendar = Calendar.getInstance()
    /**
     * Keyed by the dd/MM/yyyy button text and filled only in showResults for past days, so it
     * lasts as long as this fragment instance.
     */
    private val cachedResults = HashMap<String, List<ResultHistoryRow>>()
    /**
     * Set before each load so that re-setting the same text does not refetch, and so that
     * showResults knows which key to cache under.
     */
    private var lastLoadedDate: String? = null

    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    /**
     * Year first, so comparing the strings follows calendar order, whereas comparing day first
     * would put the 31st of one month after the 1st of the next.
     */
    private val sortableDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)

    /**
     * Computed once on first use and kept for the fragment's lifetime.
     */
    private val todaySortableKey: String by lazy {
        sortableDateFormat.format(Calendar.getInstance().time)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be a NavigationActivity, or this cast throws a ClassCastException.
        hostActivity = requireActivity() as NavigationActivity
        val activityBinding = hostActivity.binding
        // Sets the container's top margin to the status bar height and returns the insets
        // unconsumed, so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(activityBinding.mainLayout.fragmentContainer) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = statusBarInsets.top }
            insets
        }
        activityBinding.mainLayout.apply {
            toolbar.visibility = View.GONE
            bottomNav.visibility = View.GONE
        }
        binding = FragmentGamesResultHistoryBinding.inflate(inflater, container, false)

        binding.ivBacks.setDebouncedClickListener {
            // Picks the back action from the destination underneath: jackpot, starline, or my bid
            // history for anything else.
            val prevRoute = findNavController().previousBackStackEntry?.destination?.id
            val popRoute = when (prevRoute) {
                R.id.jackpotFragment -> R.id.action_gamesResultHistoryFragment_to_jackpotFragment
                R.id.starlineFragment -> R.id.action_gamesResultHistoryFragment_to_starlineFragment
                else -> R.id.action_gamesResultHistoryFragment_to_myBidHistoryFragment
            }
            popBackStackSafely(R.id.gamesResultHistoryFragment, popRoute)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The containsKey check makes a missing key give null instead of the default 0 from
        // getInt.
        val argValue = arguments
            ?.takeIf { it.containsKey("resultHistoryType") }
            ?.getInt("resultHistoryType")

        // With a missing or unknown argument there is nothing to show, so the screen leaves at
        // once.
        val type = ResultHistoryType.fromArgument(argValue) ?: run {
            findNavController().popBackStack()
            return
        }
        historyType = type

        binding.title.setText(type.titleRes)

        mainVm.gameResultLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { handleGameResultRes(it) }
        }

        binding.dateFilterCard.setDebouncedClickListener { showDatePickerDialog() }
        binding.btnSelectedDate.setDebouncedClickListener { showDatePickerDialog() }
        // These use plain, not debounced, click listeners, so quick taps step several days.
        binding.btnPrevDate.setOnClickListener { stepDay(-1) }
        binding.btnNextDate.setOnClickListener { stepDay(1) }

        // Only onTextChanged acts: trimmed, non-blank text that differs from lastLoadedDate
        // updates the card's accessibility label and loads that date.
        binding.btnSelectedDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString()?.trim()
                if (!text.isNullOrBlank() && text != lastLoadedDate) {
                    binding.dateFilterCard.contentDescription =
                        getString(R.string.date) + ": " + text
                    loadData()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Writes today's date into the button, which fires the watcher and so makes the first
        // load.
        updateSelectedDate(selectedDate.time)
    }

    private fun stepDay(days: Int) {
        // A clone is used so that selectedDate stays unchanged when the step is refused.
        val target = selectedDate.clone() as Calendar
        target.add(Calendar.DATE, days)
        // Only forward steps past today are refused. For example, with today selected, +1 yields
        // tomorrow's key, which is greater than todaySortableKey, so the method returns. Backward
        // steps have no limit.
        if (days > 0 && sortableDateFormat.format(target.time) > todaySortableKey) return
        updateSelectedDate(target.time)
    }

    private fun syncDateNavState() {
        val isToday =
            sortableDateFormat.format(selectedDate.time) >= todaySortableKey
        binding.btnNextDate.isEnabled = !isToday
        binding.btnNextDate.alpha = if (isToday) 0.4f else 1f
    }

    private fun updateSelectedDate(date: Date) {
        // selectedDate must be set before the text, because setting the text triggers loadData,
        // and showResults then reads selectedDate to decide on caching.
        selectedDate.time = date
        syncDateNavState()
        binding.btnSelectedDate.text = formatDate(date)
    }

    // Results of past days no longer change, so they can be cached
    private fun isImmutableDate(date: Date): Boolean {
        // The comparison is strict, so today's results are never cached.
        return sortableDateFormat.format(date) < todaySortableKey
    }

    private fun loadData() {
        val type = historyType ?: return
        val dateStr = binding.btnSelectedDate.text.toString().trim()
        if (dateStr.isBlank() || dateStr == lastLoadedDate) return
        lastLoadedDate = dateStr

        // A cache hit skips the request and, before rendering, calls dropGamesResultHistory on the
        // view model and hide on the host.
        val cached = cachedResults[dateStr]
        if (cached != null) {
            mainVm.dropGamesResultHistory()
            hostActivity.hide()
            showResults(cached)
            return
        }

        // The request body is {"date": "<dd/MM/yyyy>"}, using the same text that serves as the
        // cache key.
        val body = JsonObject().apply {
            addProperty("date", dateStr)
        }
        mainVm.getGamesResultHistory(body, type)
    }

    private fun showDatePickerDialog() {
        val today = System.currentTimeMillis()
        AppDatePicker.show(requireContext(), selectedDate, today) { year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            updateSelectedDate(picked.time)
        }
    }

    private fun formatDate(date: Date): String = dateFormat.format(date)
    private fun todayDate(): String {
        return try {
            dateFormat.format(Date())
        } catch (e: Exception) {
            "Error"
        }
    }

    private fun handleGameResultRes(state: DataState<JsonObject>) {
        when (state.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // After hide, a success with null data or no type does nothing more.
                val data = state.data ?: return
                when (historyType ?: return) {
                    ResultHistoryType.MARKET -> {
                        val response = Gson().fromJson<GameResultRes>(
                            data.toString(), object : TypeToken<GameResultRes>() {}.type
                        )
                        // Rows are shown only when status is 1; any other value shows the response
                        // message in an error dialog.
                        if (response.status == 1) {
                            showResults(response.data.map {
                                ResultHistoryRow(it.providerName, it.declaredResult)
                            })
                        } else showApiError(response.message)
                    }

                    ResultHistoryType.STARLINE -> {
                        val response = Gson().fromJson<StarlineResultRes>(
                            data.toString(), object : TypeToken<StarlineResultRes>() {}.type
                        )
                        if (response.status == 1) {
                            showResults(response.data.map {
                                // For starline the value shown is the winning digit and its
                                // family, joined by a hyphen.
                                ResultHistoryRow(
                                    it.providerName,
                                    "${it.winningDigit}-${it.winningDigitFamily}"
                                )
                            })
                        } else showApiError(response.message)
                    }

                    ResultHistoryType.JACKPOT -> {
                        val response = Gson().fromJson<JackpotResultRes>(
                            data.toString(), object : TypeToken<JackpotResultRes>() {}.type
                        )
                        if (response.status == 1) {
                            showResults(response.data.map {
                                ResultHistoryRow(it.providerName, it.winningDigit)
                            })
                        } else showApiError(response.message)
                    }
                }
            }

            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                // Uses the state's image, or the default one, and empty text when there is no
                // message.
                Alerts.showErrorDialog(
                    requireContext(),
                    state.errorImg ?: R.drawable.errorimage,
                    state.message ?: ""
                )
            }

            else -> {}
        }
    }

    private fun showResults(results: List<ResultHistoryRow>) {
        // The list is cached under lastLoadedDate only when selectedDate is before today; a cache
        // hit stores the same list again.
        lastLoadedDate?.takeIf { it.isNotBlank() }?.let { date ->
            if (isImmutableDate(selectedDate.time)) {
                cachedResults[date] = results
            }
        }
        // Invisible keeps the list's layout space while the empty state view takes its place.
        binding.rvResultHistory.isInvisible = results.isEmpty()
        binding.emptyResultState.root.isVisible = results.isEmpty()
        // Each call sets a new adapter built from the given rows.
        binding.rvResultHistory.adapter = GameResultAdapter(results)
    }

    private fun showApiError(msg: String) {
        Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, msg)
    }
}
