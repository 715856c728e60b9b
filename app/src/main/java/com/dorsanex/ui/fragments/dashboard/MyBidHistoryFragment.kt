/*
 * Acts as a hub screen: three entries open the bid history screen and three open the result
 * history screen, each passing which category was chosen. Bid history choices go into an
 * activity-scoped shared view model from the block given to navigateSafely. Result history choices
 * travel as a bundle argument. Every navigation is guarded by the current destination being this
 * fragment. onCreateView also changes the host activity's chrome and starts loading and observing
 * the wallet balance.
 */
package com.dorsanex.ui.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorsanex.R
import com.dorsanex.databinding.FragmentMyBidHistoryBinding
import com.dorsanex.modal.local.BidsHistoryDataShare
import com.dorsanex.modal.local.ResultHistoryType
import com.dorsanex.modal.viewModel.FragmentDataShareViewModel
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MyBidHistoryFragment : Hilt_MyBidHistoryFragment() {

    private lateinit var fragmentBinding: FragmentMyBidHistoryBinding
    /**
     * Scoped to the activity rather than this fragment, so other fragments in the same activity
     * get the same instance and can read what is set here.
     */
    private val fragmentDataShareVm: FragmentDataShareViewModel by activityViewModels()
    private lateinit var mainVm: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both casts require the host to be NavigationActivity; any other host throws
        // ClassCastException here.
        val binding = (requireActivity() as NavigationActivity).binding
        mainVm = (requireActivity() as NavigationActivity).mainVm
        fragmentBinding = FragmentMyBidHistoryBinding.inflate(inflater, container, false)

        binding.mainLayout.toolbar.visibility = View.GONE
        // Push the fragment container below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout.fragmentContainer) { view, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Assumes the container's parent gives it margin-capable layout params; other types
            // would fail this cast.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = statusBarInsets.top
            // Reassigning the params requests a new layout, so the new top margin is applied.
            view.layoutParams = layoutParams
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        binding.mainLayout.bottomNav.visibility = View.VISIBLE

        fragmentBinding.ivBacks.setDebouncedClickListener {
            navigateSafely(
                expectedDestinationId = R.id.myBidHistoryFragment,
                actionId = R.id.action_myBidHistoryFragment_to_homePageFragment
            )
        }
        // The refresh is requested here, and the observer below shows each value posted to the
        // LiveData.
        mainVm.getWalletBalance()
        // Bound to the view lifecycle, so the observer is dropped when this fragment's view is
        // destroyed.
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) { d ->
            fragmentBinding.llWallet.tvWalletAmount.text = getString(R.string.wallet_balance_format, "$d")
        }

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.rlGameBidHistory.setDebouncedClickListener {
            openBidHistory(from = 0, title = getString(R.string.bid_history))
        }

        fragmentBinding.cvStarlineBidHistory.setDebouncedClickListener {
            openBidHistory(from = 1, title = getString(R.string.starline_bid_history))
        }

        fragmentBinding.cvJackpotHistory.setDebouncedClickListener {
            openBidHistory(from = 2, title = getString(R.string.jackpot_bid_history))
        }

        fragmentBinding.rlGameResultHistory.setDebouncedClickListener {
            openResultHistory(ResultHistoryType.MARKET)
        }

        fragmentBinding.cvStarlineHistory.setDebouncedClickListener {
            openResultHistory(ResultHistoryType.STARLINE)
        }

        fragmentBinding.cvJackpotResultHistory.setDebouncedClickListener {
            openResultHistory(ResultHistoryType.JACKPOT)
        }
    }

    /**
     * The from codes used by the click handlers are 0 for game bids, 1 for starline and 2 for
     * jackpot; the title is the already-resolved display string.
     */
    private fun openBidHistory(from: Int, title: String) {
        navigateSafely(
            expectedDestinationId = R.id.myBidHistoryFragment,
            actionId = R.id.action_myBidHistoryFragment_to_gamesBidHistoryFragment
        ) {
            fragmentDataShareVm.setBidsHistoryData(
                BidsHistoryDataShare(
                    from = from,
                    title = title
                )
            )
        }
    }

    private fun openResultHistory(type: ResultHistoryType) {
        // The receiving screen must read the same "resultHistoryType" key; the value is the enum's
        // argumentValue, not the enum itself.
        navigateSafely(
            expectedDestinationId = R.id.myBidHistoryFragment,
            actionId = R.id.action_myBidHistoryFragment_to_gamesResultHistoryFragment,
            arguments = bundleOf("resultHistoryType" to type.argumentValue)
        )
    }
}
