/*
 * Shows the user's withdrawal bank accounts as a full-screen list. On view creation it observes
 * the view model's withdrawal-bank LiveData and then requests the data with the stored login id.
 * Each state it receives calls the host activity's show or hide, then draws either a sorted list
 * or an empty state. While this screen is open, the host toolbar and bottom navigation are hidden
 * and the shared fragment container is pushed down by the status bar height. The back arrow and
 * the system back button both use one routine that picks the return route from the previous back
 * stack entry.
 */
package com.dorsanex.ui.fragments.funds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorsanex.R
import com.dorsanex.adapter.BankHistoryAdapter
import com.dorsanex.databinding.FragmentBankHistoryBinding
import com.dorsanex.modal.request.UserReq
import com.dorsanex.modal.response.BankAccountDetailsRes
import com.dorsanex.modal.response.BankResponse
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
class BankHistoryFragment : Hilt_BankHistoryFragment() {

    private lateinit var appPreference: AppPreference
    private lateinit var binding: FragmentBankHistoryBinding
    private lateinit var hostActivity: NavigationActivity
    private val mainVm: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if any activity other than NavigationActivity hosts this fragment; the
        // preferences and the activity binding both come from that host.
        hostActivity = requireActivity() as NavigationActivity
        appPreference = hostActivity.appPreference
        val activityBinding = hostActivity.binding
        // Push the fragment container below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(activityBinding.mainLayout.fragmentContainer) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // The cast assumes the container's parent gives it margin layout params.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = top
            view.layoutParams = params
            insets
        }
        // This fragment never makes these views visible again.
        activityBinding.mainLayout.toolbar.visibility = View.GONE
        activityBinding.mainLayout.bottomNav.visibility = View.GONE

        binding = FragmentBankHistoryBinding.inflate(inflater, container, false)
        binding.ivBacks.setDebouncedClickListener { handleBackNavigation() }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and does not catch back presses on other screens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            }
        )
        return binding.root
    }

    private fun handleBackNavigation() {
        // This is null when no entry lies below this one, and that case falls through to the funds
        // route.
        val previous = findNavController().previousBackStackEntry?.destination?.id
        val action = if (previous == R.id.bankDetailsFragment) {
            R.id.action_bankHistoryFragment_to_bankDetailsFragment
        } else {
            R.id.action_bankHistoryFragment_to_fundsFragment
        }
        popBackStackSafely(R.id.bankHistoryFragment, action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null values are skipped, so nothing is drawn until the view model posts a real state.
        mainVm.withdrawalBankDetailsLiveData.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                handleBankHistoryRes(res)
            }
        }

        val userLoginId = appPreference.getString("userLoginId")
        // A new request is sent every time the view is created again, for example when the user
        // returns to this screen from the back stack.
        mainVm.getWithdrawalBank(UserReq(userLoginId))
    }

    private fun handleBankHistoryRes(res: DataState<JsonObject>) {
        when (res.status) {
            Status.SUCCESS -> {
                hostActivity.hide()
                // The JSON is turned into text and parsed again into the typed response. Any
                // status other than 1 clears the list, and a dialog appears only when the message
                // is not blank.
                val apiResponse = Gson().fromJson(res.data.toString(), BankAccountDetailsRes::class.java)
                if (apiResponse.status == 1) {
                    renderHistory(apiResponse.data)
                } else {
                    renderHistory(emptyList())
                    if (apiResponse.message.isNotBlank()) {
                        Alerts.showErrorDialog(requireContext(), R.drawable.errorimage, apiResponse.message)
                    }
                }
            }

            Status.LOADING -> hostActivity.show()
            Status.ERROR -> {
                hostActivity.hide()
                renderHistory(emptyList())
                // If no error image or message is given, the default image and an empty string are
                // used.
                Alerts.showErrorDialog(
                    requireContext(),
                    res.errorImg ?: R.drawable.errorimage,
                    res.message ?: ""
                )
            }
        }
    }

    private fun renderHistory(list: List<BankResponse>) {
        // Active accounts first, then newest first
        val sorted = list.sortedWith(compareByDescending<BankResponse> { it.active }.thenByDescending { it.createdAt })
        val hasData = sorted.isNotEmpty()

        binding.rvBankHistory.visibility = if (hasData) View.VISIBLE else View.GONE
        binding.emptyBankHistoryState.root.visibility = if (hasData) View.GONE else View.VISIBLE

        // On an empty list the old adapter stays attached but is hidden, since only the
        // empty-state view is shown.
        if (hasData) {
            binding.rvBankHistory.adapter = BankHistoryAdapter(sorted)
        }
    }
}
