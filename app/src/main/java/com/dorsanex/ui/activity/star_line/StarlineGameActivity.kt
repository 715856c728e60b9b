/*
 * Hosts one Starline game fragment for a provider and shows the stored wallet balance. onCreate
 * reads the "PROVIDER" and "FROM" extras into fields, sets the title from them, then calls
 * initFragment. initFragment matches the label to a fragment class and hands it to openFragment or
 * singleDigitFragment, which copy both fields into the fragment's arguments and replace the
 * container. updateWallet runs on every onResume, so the balance is reread whenever the screen
 * comes back to the foreground.
 */
package com.dorsanex.ui.activity.star_line

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorsanex.R
import com.dorsanex.constant.Constant
import com.dorsanex.ui.fragment.startline_game_fragment.DPMotorFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.DoublePannaBulkFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.DoublePannaFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.SPMotorFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.SingleDigitFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.SinglePanaBulkFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.SinglePanaFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.SpDpTpFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.TriplePannaBulkFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.TriplePannaFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.TwoDigitPanelFragment_Starline
import com.dorsanex.ui.fragment.startline_game_fragment.modal.StarLineList
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.TextViewTitleSet
import com.dorsanex.utils.view.LocaleHelper

import java.io.Serializable

class StarlineGameActivity : BaseActivity() {
    /**
     * Set once in onCreate and read later by both fragment helpers, so they must be assigned
     * before initFragment runs.
     */
    private var gameProvider: StarLineList? = null
    private var from: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_game)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvMenuTitle).isSelected = true
        gameProvider = intent.getSerializableExtra("PROVIDER") as StarLineList?
        from = intent.getStringExtra("FROM")
        // The provider extra must be present, because the !! throws otherwise. For example,
        // providerName "Morning" and from "Single Pana" give "Starline Morning - (Single Pana)"
        // before it passes through setTitleText.
        findViewById<TextView>(R.id.tvMenuTitle).text =
            TextViewTitleSet.setTitleText("Starline " + gameProvider!!.providerName + " - (" + from + ")")
        initFragment(from)
    }

    override fun attachBaseContext(base: Context) {
        val newLocale = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, newLocale))
    }

    override fun onResume() {
        super.onResume()
        updateWallet()
    }

    fun updateWallet() {
        // The Double is appended with its default string form, so a stored 150.0 shows as "₹150.0"
        // and not "₹150".
        val walletBal: Double = Constant.getWalletDouble(mContext)
        findViewById<TextView>(R.id.tvWalletCount).text = "\u20B9$walletBal"
    }

    /**
     * A null label or one with no branch adds no fragment, which leaves the container empty. The
     * status bar styling at the end still runs in every case.
     */
    private fun initFragment(from: String?) {
        if (from != null) {
            when (from) {
                "Single Pana Bulk" -> {
                    openFragment(SinglePanaBulkFragment_Starline())
                }

                "Triple Pana Bulk" -> {
                    openFragment(TriplePannaBulkFragment_Starline())
                }

                "Triple Pana" -> {
                    openFragment(TriplePannaFragment_Starline())
                }

                "Single Pana" -> {
                    openFragment(SinglePanaFragment_Starline())
                }

                "Double Pana" -> {
                    openFragment(DoublePannaFragment_Starline())
                }

                "Double Pana Bulk" -> {
                    openFragment(DoublePannaBulkFragment_Starline())
                }

                "Two Digit Panel" -> {
                    openFragment(TwoDigitPanelFragment_Starline())
                }

                "Single Digit" -> {
                    // "Single Digit" and "Single Digit Bulk" share one fragment class and differ
                    // only by the "type" flag, which is false here and true for the bulk variant.
                    singleDigitFragment(SingleDigitFragment_Starline(), false)
                }

                "DP MOTOR" -> {
                    openFragment(DPMotorFragment_Starline())
                }

                "Single Digit Bulk" -> {
                    singleDigitFragment(SingleDigitFragment_Starline(), true)
                }

                "SP DP TP" -> {
                    openFragment(SpDpTpFragment_Starline())
                }

                "SP MOTOR" -> {
                    openFragment(SPMotorFragment_Starline())
                }
            }
        }
        setStatusBarGradiant(this)
    }

    /**
     * replace removes whatever fragment the container already holds, so it keeps at most one game
     * fragment. The arguments are set before commit, which schedules the change rather than
     * running it at once, so the fragment can read them in its own lifecycle.
     */
    private fun openFragment(frag: Fragment) {
        val b = Bundle()
        b.putString("FROM", from)
        b.putSerializable("PROVIDER", gameProvider as Serializable?)
        frag.arguments = b
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_layout_id, frag)
            .commit()
    }

    /**
     * Same as openFragment, but it also stores the Boolean under "type", and the fragment has to
     * read it back under that same key.
     */
    private fun singleDigitFragment(frag: Fragment, type: Boolean) {
        val b = Bundle()
        b.putString("FROM", from)
        b.putSerializable("PROVIDER", gameProvider as Serializable?)
        b.putSerializable("type", type)
        frag.arguments = b
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_layout_id, frag)
            .commit()

    }

    /**
     * Does nothing here. Back navigation on this screen goes through the iv_back listener set in
     * onCreate.
     */
    fun onBackClick(view: View) {
    }

    /**
     * From API 21, this makes the status bar transparent over the gradient drawn as the window
     * background and sets the navigation bar colour. From API 26, it also chooses light or dark
     * navigation bar icons based on the dark theme preference.
     */
    fun setStatusBarGradiant(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            val background =
                activity.resources.getDrawable(R.drawable.background_gradiant_light_dark)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = activity.resources.getColor(android.R.color.transparent)
            window.navigationBarColor = activity.resources.getColor(R.color.status_bar_color)
            window.setTitleColor(activity.resources.getColor(android.R.color.black))
            window.setBackgroundDrawable(background)
            // This sets the light navigation flag for every version that gets here, and the API 26
            // block below may then clear it again.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var flags = window.decorView.systemUiVisibility
                val b = AppPreference.getBooleanPreference(
                    activity.applicationContext,
                    Constant.DARK_THEME
                )
                // Light navigation bar only when the dark theme is off
                if (!b) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else flags =
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                // Writes the combined flags back in one go. Clearing with and-inv removes only the
                // light navigation bit and keeps every other visibility flag as it was.
                window.decorView.systemUiVisibility = flags
            }
        }
    }
}
