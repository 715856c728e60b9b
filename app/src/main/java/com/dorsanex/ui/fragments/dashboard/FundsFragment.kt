/*
 * Shows the wallet funds screen inside NavigationActivity, hiding the activity toolbar, showing
 * its bottom navigation and showing a wallet balance from the activity's MainViewModel.
 * onCreateView requests the balance, observes it and wires the back arrow. onViewCreated wires six
 * cards that each navigate to a sub-screen. onCreateView must run first because it assigns the
 * lateinit binding that every listener uses.
 */
package com.dorsanex.ui.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorsanex.R
import com.dorsanex.databinding.FragmentFundsBinding
import com.dorsanex.modal.viewModel.MainViewModel
import com.dorsanex.ui.activity.NavigationActivity
import com.dorsanex.utils.navigateSafely
import com.dorsanex.utils.popBackStackSafely
import com.dorsanex.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FundsFragment: Hilt_FundsFragment() {
    private lateinit var binding: FragmentFundsBinding
    /**
     * Taken from the hosting activity rather than created here, so this screen reads the same view
     * model instance the activity holds.
     */
    private lateinit var mainVm: MainViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both casts throw ClassCastException if this fragment is hosted by any activity other
        // than NavigationActivity.
        val bindingNav = (requireActivity() as NavigationActivity).binding
        mainVm = (requireActivity() as NavigationActivity).mainVm

        bindingNav.mainLayout.toolbar.visibility = View.GONE

        // Keep the fragment container below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(bindingNav.mainLayout.fragmentContainer) { v, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The cast assumes the container's parent gives it margin layout params. The listener
            // replaces any earlier one each time the view is recreated.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarInsets.top
            v.layoutParams = params
            // Returning the insets unconsumed lets the container's children still receive them.
            insets
        }
        bindingNav.mainLayout.bottomNav.visibility=View.VISIBLE
        binding = FragmentFundsBinding.inflate(inflater, container, false)
        // The fetch is requested before observing. Observing with viewLifecycleOwner removes the
        // observer when the view is destroyed, and LiveData delivers its latest value on
        // subscribe. For example, a balance of 250.0 becomes the text "250.0" in the format
        // string.
        mainVm.getWalletBalance()
        mainVm.currentWalletBalanceLiveData.observe(viewLifecycleOwner) {walletBalance ->
            binding.llWallet.tvWalletAmount.text =
                getString(R.string.wallet_balance_format, walletBalance.toString())
        }
        binding.ivBacks.setDebouncedClickListener {
            // Passes this destination and the home-page action to the shared helper instead of
            // popping directly.
            popBackStackSafely(
                R.id.fundsFragment,
                R.id.action_fundsFragment_to_homePageFragment
            )
        }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvAddFund.setDebouncedClickListener {
            val navController = findNavController()
            // A second tap can arrive after navigation has left this destination. Navigating by an
            // action that the current destination lacks throws IllegalArgumentException, so that
            // tap is ignored. The five cards below repeat this guard.
            if (navController.currentDestination?.id == R.id.fundsFragment) {
                navigateSafely(R.id.fundsFragment,
                    R.id.action_fundsFragment_to_addFundFragment
                )
            }
        }
        binding.cvWithdrawFund.setDebouncedClickListener {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.fundsFragment) {
                navigateSafely(R.id.fundsFragment,
                    R.id.action_fundsFragment_to_withdrawFundFragment
                )
            }
        }
        binding.cvBankDetails.setDebouncedClickListener {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.fundsFragment) {
                navigateSafely(R.id.fundsFragment,
                    R.id.action_fundsFragment_to_bankDetailsFragment
                )
            }
        }
        binding.cvDepositHistory.setDebouncedClickListener {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.fundsFragment) {
                navigateSafely(R.id.fundsFragment,
                    R.id.action_fundsFragment_to_depositHistoryFragment
                )
            }
        }
        binding.cvWithdrawHistory.setDebouncedClickListener {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.fundsFragment) {
                navigateSafely(R.id.fundsFragment,
                    R.id.action_fundsFragment_to_withdrawHistoryFragment
                )
            }
        }
        binding.cvBankHistory.setDebouncedClickListener {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.fundsFragment) {
                navigateSafely(R.id.fundsFragment,
                    R.id.action_fundsFragment_to_bankHistoryFragment
                )
            }
        }
    }
}
