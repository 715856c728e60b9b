/*
 * Builds the menu of bet types for one provider taken from the launching intent and shows it in a
 * RecyclerView through GameTypeListAdapter. The isOpen extra decides which entries appear. With
 * isOpen false the list holds 14 entries, and with it true nine more are inserted at fixed
 * positions, for 23 in all. The provider and both flags are kept in fields so openActivity can
 * forward them unchanged to MainGameFromListActivity. The wallet label is refreshed on every
 * resume.
 */
package com.dorsanex.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorsanex.R
import com.dorsanex.adapter.GameTypeListAdapter
import com.dorsanex.constant.Constant
import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.modal.GameListNameIconModel
import com.dorsanex.modal.dashboard_gamelist.DashBoardResult
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.TextViewTitleSet
import com.dorsanex.utils.view.LocaleHelper

class GameListFromDashboardActivity : BaseActivity() {

    /**
     * Filled only in onCreate and then handed to the adapter; the order of insertion is the
     * display order.
     */
    var gameListName: ArrayList<GameListNameIconModel> = ArrayList()
    /**
     * onCreate dereferences this with !! to set the header title, so the launching intent must
     * carry a PROVIDER extra.
     */
    private var providerResultData: DashBoardResult?=null
    /**
     * Gates list entries in onCreate and is forwarded by openActivity; isClose is only read and
     * forwarded, never used to filter.
     */
    private var isOpen = false
    private var isClose = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_game_list)
        HeaderColorChanges.setStatusBarGradiant(this)


        findViewById<TextView>(R.id.tv_dashboard)
            .isSelected = true

        intent.also { provider ->
            if (getIntent() != null) {
                providerResultData = intent.getSerializableExtra("PROVIDER") as DashBoardResult?
                isClose = provider.getBooleanExtra("isClose", false)
                isOpen = provider.getBooleanExtra("isOpen", false)
                findViewById<TextView>(R.id.tv_dashboard)
                    .text = (TextViewTitleSet.setTitleText(providerResultData!!.headerTitle.toString()))
            }
        }

        // single digit
        gameListName.add(GameListNameIconModel("Single Digit", R.drawable.single_digit_new))
        // single Bulk digits
        gameListName.add(GameListNameIconModel("Single Digit Bulk", R.drawable.single_digit_new))
        // Jodi entries appear only when isOpen is true. The same flag also gates Triple Pana Bulk,
        // Red Bracket, Group Jodi, Digit Based Jodi and the three Sangam entries below.
        if (isOpen) {
            // Jodi digits
            gameListName.add(GameListNameIconModel("Jodi Digits", R.drawable.single_digit_new))
            // Bulk Jodi Digits
            gameListName.add(GameListNameIconModel("Jodi Digits Bulk", R.drawable.single_digit_new))
        }

        // Single pana
        gameListName.add(GameListNameIconModel("Single Pana", R.drawable.singlpana))
        // Single Pana Bulk
        gameListName.add(GameListNameIconModel("Single Pana Bulk", R.drawable.singlpana))

        // Double Pana
        gameListName.add(GameListNameIconModel("Double Pana", R.drawable.doble_pana))
        // Double Pana Bulk
        gameListName.add(GameListNameIconModel("Double Pana Bulk", R.drawable.doble_pana))

        // Triple Pana
        gameListName.add(GameListNameIconModel("Triple Pana", R.drawable.tripple_pana))
        if (isOpen) {
            // Triple Pana bulk
            gameListName.add(GameListNameIconModel("Triple Pana Bulk", R.drawable.tripple_pana))
        }

        // SP Motor
        gameListName.add(GameListNameIconModel("SP Motor", R.drawable.sp_motor))

        // DP Motor
        gameListName.add(GameListNameIconModel("DP Motor", R.drawable.sp_motor))

        if (isOpen) {
            // Red Bracket
            gameListName.add(GameListNameIconModel("Red Bracket", R.drawable.red_bracket))
        }
        if (isOpen) {
            // Group Jodi
            gameListName.add(GameListNameIconModel("Group Jodi", R.drawable.group_jackpot))
        }
        // SP DP TP
        gameListName.add(GameListNameIconModel("SP DP TP", R.drawable.spdptp))
        // Choice Pana SP DP
        gameListName.add(GameListNameIconModel("Choice Pana SP DP", R.drawable.choice_based))
        if (isOpen) {
            // Digit Based Jodi
            gameListName.add(GameListNameIconModel("Digit Based Jodi", R.drawable.digit_based))
        }
        // Odd Even
        gameListName.add(GameListNameIconModel("Odd Even", R.drawable.odd_even))
        // Panel Group
        gameListName.add(GameListNameIconModel("Panel Group", R.drawable.doble_pana))
        // Two Digit Panel
        gameListName.add(GameListNameIconModel("Two Digit Panel", R.drawable.two_digit))
        // These are the last additions, so when isOpen is true the three Sangam items close the
        // list.
        if (isOpen) {
            // half Sangam A
            gameListName.add(GameListNameIconModel("Half Sangam A", R.drawable.halfsangm))
            // half Sangam B
            gameListName.add(GameListNameIconModel("Half Sangam B", R.drawable.halfsangm))
            // Full Sangam
            gameListName.add(GameListNameIconModel("Full Sangam Digits", R.drawable.fullsangm))
        }

        // The adapter is set once with the finished list; later changes to gameListName would not
        // show unless the adapter is notified.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = GameTypeListAdapter(this, gameListName)
    }


    /**
     * Applies the saved language to the base context before the activity reads resources, so
     * titles and labels resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        val languageCode = LocaleHelper.getLanguage(base)
        val updatedContext = LocaleHelper.onAttach(base, languageCode)
        super.attachBaseContext(updatedContext)
    }

    /**
     * Re-read on every resume so the label reflects balance changes made on screens opened from
     * here. For example, a balance of 250.0 shows as ₹250.0.
     */
    override fun onResume() {
        super.onResume()
        val walletBal = Constant.getWalletDouble(mContext)
        findViewById<TextView>(R.id.tvWalletCount)
            .setText("₹$walletBal")
    }

    /**
     * Applies only on API 21 and above. It lets the window draw behind transparent status and
     * navigation bars and uses the gradient drawable as the window background.
     */
    fun setStatusGradiant(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            val background =
                activity.resources.getDrawable(R.drawable.background_drawable_gradiant)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                activity.resources.getColor(android.R.color.transparent)
            window.navigationBarColor =
                activity.resources.getColor(android.R.color.transparent)
            window.setTitleColor(activity.resources.getColor(android.R.color.black))
            window.setBackgroundDrawable(background)
        }
    }

    /**
     * Passes the provider object and both flags through unchanged, plus from as the FROM extra; a
     * null from is forwarded as a null extra.
     */
    fun openActivity(from: String?) {
        val intent = Intent(this, MainGameFromListActivity::class.java)
            .putExtra("PROVIDER", providerResultData)
            .putExtra("FROM", from)
            .putExtra("isOpen", isOpen)
            .putExtra("isClose", isClose)
        startActivity(intent)
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Defers to the default handling, which finishes this activity; onBackClick routes here as
     * well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
