/*
 * Shows a grid of betting game types for one market and sends the chosen game on to its own
 * screen. In onCreateView it copies the market data and the `from` mode from the host
 * GameNavigationActivity and sets the host's title. In onViewCreated it checks that the data for
 * that mode is present, builds gameList for the mode and hands it to GameDashBoardAdapter. A tap
 * stores a provider object in the activity-scoped SharedViewModel and then navigates by the game's
 * name, guarded by navigationInProgress.
 */
package com.dorsanex.ui.fragments.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorsanex.R
import com.dorsanex.adapter.GameDashBoardAdapter
import com.dorsanex.databinding.FragmentGameDashboardBinding
import com.dorsanex.modal.local.GameDashboardItem
import com.dorsanex.modal.local.JackpotProviderData
import com.dorsanex.modal.local.MainProviderData
import com.dorsanex.modal.local.StarlineProviderData
import com.dorsanex.modal.response.HomeMarketData
import com.dorsanex.modal.response.JackpotGameData
import com.dorsanex.modal.response.StarLineGameData
import com.dorsanex.modal.viewModel.SharedViewModel
import com.dorsanex.ui.activity.GameNavigationActivity
import com.dorsanex.utils.Alerts
import com.dorsanex.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GameDashboardFragment : Hilt_GameDashboardFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: FragmentGameDashboardBinding
    /**
     * Activity-scoped, so data set here outlives this fragment and other fragments of the same
     * activity can reach it.
     */
    private val shareVm: SharedViewModel by activityViewModels()
    /**
     * Kept across view recreation, which is why onViewCreated clears it before rebuilding.
     */
    private val gameList = ArrayList<GameDashboardItem>()

    /**
     * Only the field that matches `from` is checked and used; the other two may stay null.
     */
    private var homeMarketData: HomeMarketData? = null
    private var starlinMarketData: StarLineGameData? = null
    private var jackPotMarketData: JackpotGameData? = null
    /**
     * True only for a main market whose session is "Open" in any letter case; it adds the extra
     * games in createGameDashboard.
     */
    private var isOpen = false
    /**
     * Dashboard mode: 0 is a main market, 1 is starline, 2 is jackpot. Any other value fails
     * hasRequiredMarketData.
     */
    private var from = 0
    /**
     * Set when a tap starts a navigation. Cleared when the navigation is refused and again in
     * onResume.
     */
    private var navigationInProgress = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameDashboardBinding.inflate(inflater, container, false)

        // With any other host, this returns early and leaves `from` at 0 and homeMarketData null.
        // onViewCreated then shows the missing-data dialog.
        val activity = activity as? GameNavigationActivity ?: return binding.root
        homeMarketData = activity.homeMarketData
        starlinMarketData = activity.starlineMarketData
        jackPotMarketData = activity.jackpotMarketData
        from = activity.from

        // This local name shadows the fragment's own binding, so the title is set on the
        // activity's layout. The final line needs `this.binding` to return the fragment's view.
        val binding = activity.binding

        when (from) {
            0 -> {
                binding.title.text = homeMarketData?.headerTitle
                // The ignore-case equals on a nullable String gives false when the session or the
                // whole market is null, so missing data counts as closed.
                isOpen = homeMarketData?.session.equals("Open", true)
            }
            1 -> binding.title.text = requireContext().getString(R.string.starline_games)
            2 -> binding.title.text = requireContext().getString(R.string.jackpot_games)
        }
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops before any list is built, so the item-click handler never runs without data for
        // the current mode.
        if (!hasRequiredMarketData()) {
            closeForMissingMarketData()
            return
        }

        // Without this, returning from the back stack would append a second copy of every game to
        // the list.
        gameList.clear()
        when (from) {
            0 -> createGameDashboard()
            1 -> createStarlineDashboard()
            2 -> createJackpotDashboard()
        }
        setDashboardAdapter()
    }

    /**
     * Builds 14 games for every main market, plus 9 more when isOpen, giving 23. Each name must
     * match a key in redirectToSpecificGame once lowercased, or a tap on it does nothing.
     */
    private fun createGameDashboard() {
        gameList.add(GameDashboardItem(0, "Single Digit", R.drawable.single_digit_new))
        gameList.add(GameDashboardItem(0, "Single Digit Bulk", R.drawable.single_digit_new))
        if (isOpen) {
            gameList.add(GameDashboardItem(0, "Jodi Digits", R.drawable.single_digit_new))
            gameList.add(GameDashboardItem(0, "Jodi Digits Bulk", R.drawable.single_digit_new))
        }
        gameList.add(GameDashboardItem(0, "Single Pana", R.drawable.singlpana))
        gameList.add(GameDashboardItem(0, "Single Pana Bulk", R.drawable.singlpana))
        gameList.add(GameDashboardItem(0, "Double Pana", R.drawable.doble_pana))
        gameList.add(GameDashboardItem(0, "Double Pana Bulk", R.drawable.doble_pana))
        gameList.add(GameDashboardItem(0, "Triple Pana", R.drawable.tripple_pana))
        if (isOpen) {
            gameList.add(GameDashboardItem(0, "Triple Pana Bulk", R.drawable.tripple_pana))
        }
        gameList.add(GameDashboardItem(0, "SP Motor", R.drawable.sp_motor))
        gameList.add(GameDashboardItem(0, "DP Motor", R.drawable.sp_motor))
        if (isOpen) {
            gameList.add(GameDashboardItem(0, "Red Bracket", R.drawable.red_bracket))
        }
        if (isOpen) {
            gameList.add(GameDashboardItem(0, "Group Jodi", R.drawable.group_jackpot))
        }
        gameList.add(GameDashboardItem(0, "SP DP TP", R.drawable.spdptp))
        gameList.add(GameDashboardItem(0, "Choice Pana SP DP", R.drawable.choice_based))
        if (isOpen) {
            gameList.add(GameDashboardItem(0, "Digit Based Jodi", R.drawable.digit_based))
        }
        gameList.add(GameDashboardItem(0, "Odd Even", R.drawable.odd_even))
        gameList.add(GameDashboardItem(0, "Panel Group", R.drawable.doble_pana))
        gameList.add(GameDashboardItem(0, "Two Digit Panel", R.drawable.two_digit))
        if (isOpen) {
            gameList.add(GameDashboardItem(0, "Half Sangam A", R.drawable.halfsangm))
            gameList.add(GameDashboardItem(0, "Half Sangam B", R.drawable.halfsangm))
            gameList.add(GameDashboardItem(0, "Full Sangam Digits", R.drawable.fullsangm))
        }
    }

    /**
     * Fixed list of 12 games for starline, with no session check.
     */
    private fun createStarlineDashboard() {
        gameList.add(GameDashboardItem(0, "Single Digit", R.drawable.single_digit_new))
        gameList.add(GameDashboardItem(0, "Single Digit Bulk", R.drawable.single_digit_new))
        gameList.add(GameDashboardItem(0, "Single Pana", R.drawable.singlpana))
        gameList.add(GameDashboardItem(0, "Single Pana Bulk", R.drawable.singlpana))
        gameList.add(GameDashboardItem(0, "Double Pana", R.drawable.doble_pana))
        gameList.add(GameDashboardItem(0, "Double Pana Bulk", R.drawable.doble_pana))
        gameList.add(GameDashboardItem(0, "Triple Pana", R.drawable.tripple_pana))
        gameList.add(GameDashboardItem(0, "Triple Pana Bulk", R.drawable.tripple_pana))
        gameList.add(GameDashboardItem(0, "SP DP TP", R.drawable.spdptp))
        gameList.add(GameDashboardItem(0, "SP Motor", R.drawable.sp_motor))
        gameList.add(GameDashboardItem(0, "DP Motor", R.drawable.sp_motor))
        gameList.add(GameDashboardItem(0, "Two Digit Panel", R.drawable.two_digit))
    }

    /**
     * Fixed list of 4 jodi-style games for jackpot.
     */
    private fun createJackpotDashboard() {
        gameList.add(GameDashboardItem(0, "Jodi Digits", R.drawable.single_digit_new))
        gameList.add(GameDashboardItem(0, "Red Bracket", R.drawable.red_bracket))
        gameList.add(GameDashboardItem(0, "Group Jodi", R.drawable.group_jackpot))
        gameList.add(GameDashboardItem(0, "Digit Based Jodi", R.drawable.digit_based))
    }

    private fun setDashboardAdapter() {
        val gameDashBoardAdapter = GameDashBoardAdapter(gameList)
        binding.rvDashboard.adapter = gameDashBoardAdapter

        // The label makes the early returns leave only this lambda, not setDashboardAdapter.
        gameDashBoardAdapter.onItemClick = setOnItemClick@{
            // Ignore taps while a navigation is already pending
            if (!navigationInProgress) {
                val currentDest = findNavController().currentDestination
                // Runs only if this dashboard is still the current destination. A tap that arrives
                // after the graph has moved elsewhere is dropped.
                if (currentDest?.id == R.id.gameDashboardFragment) {
                    when (from) {
                        0 -> {
                            // The provider is set before navigating. If the data is null, the tap
                            // is dropped and the flag stays false.
                            val data = homeMarketData ?: return@setOnItemClick
                            shareVm.setMainProviderData(MainProviderData(data, from, it.gameName))
                        }
                        1 -> {
                            val data = starlinMarketData ?: return@setOnItemClick
                            shareVm.setStarlineProviderData(StarlineProviderData(data, from, it.gameName))
                        }
                        2 -> {
                            val data = jackPotMarketData ?: return@setOnItemClick
                            shareVm.setJackpotProviderData(JackpotProviderData(data, from, it.gameName))
                        }
                        else -> return@setOnItemClick
                    }

                    // Set before navigating so a second tap arriving before the new screen shows
                    // is ignored; cleared again when the navigation is refused.
                    navigationInProgress = true
                    // A false result means no route was taken. Clearing the flag keeps the list
                    // tappable. For example, an unknown name falls to the else branch in
                    // redirectToSpecificGame and re-enables taps.
                    if (!redirectToSpecificGame(it)) navigationInProgress = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a game screen resumes this fragment, so taps are allowed again here.
        navigationInProgress = false
    }

    /**
     * Checks only the data field that the current mode reads. For example, with from = 1, a null
     * homeMarketData is still accepted if starlinMarketData is set.
     */
    private fun hasRequiredMarketData(): Boolean = when (from) {
        0 -> homeMarketData != null
        1 -> starlinMarketData != null
        2 -> jackPotMarketData != null
        else -> false
    }

    private fun closeForMissingMarketData() {
        // requireContext would throw on a detached fragment, so the dialog is skipped in that
        // case.
        if (!isAdded) return
        Alerts.showErrorDialog(
            requireContext(),
            R.drawable.errorimage,
            getString(R.string.game_details_unavailable)
        ) {
            // Closing the dialog finishes the whole host activity, not just this fragment, since
            // the dashboard has nothing to show.
            activity?.finish()
        }
    }

    /**
     * Matches the lowercased display name exactly, so "single pana" and "single pana bulk" stay
     * distinct. Every case passes this dashboard as the expected source together with the matching
     * action id, and the result of navigateSafely becomes the return value. Any name with no case
     * returns false.
     */
    private fun redirectToSpecificGame(model: GameDashboardItem): Boolean {
        return when (model.gameName.lowercase()) {
            "jodi digits" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_jodiDigit)
            "odd even" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_oddEven)
            "triple pana bulk" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_triplePanaBulk)
            "single pana bulk" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_singlePanaBulk)
            "choice pana sp dp" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_choicePanaSPDP)
            "group jodi" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_groupJodi)
            "single digit" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_singleDigit)
            "sp motor" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_SPMotor)
            "sp dp tp" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_SPDPTP)
            "single digit bulk" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_singleDigitBulk)
            "dp motor" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_DPMotor)
            "half sangam b" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_halfSangamB)
            "half sangam a" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_halfSangamA)
            "panel group" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_panelGroup)
            "two digit panel" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_twoDigitPanel)
            "double pana bulk" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_doublePanaBulk)
            "jodi digits bulk" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_jodiDigitBulk)
            "digit based jodi" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_digitBasedJodi)
            "red bracket" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_redBracket)
            "double pana" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_doublePana)
            "single pana" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_singlePana)
            "full sangam digits" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_fullSangam)
            "triple pana" -> navigateSafely(R.id.gameDashboardFragment, R.id.action_gameDashboardFragment_to_triplePana)
            else -> false

        }
    }
}
