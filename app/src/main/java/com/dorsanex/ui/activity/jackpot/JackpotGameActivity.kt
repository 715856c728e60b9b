/*
 * Hosts one jackpot game screen. It reads the game label and provider from the launching intent,
 * titles the header with both, and loads the matching fragment into the fragment container. The
 * label and provider reach the fragment through its arguments bundle. The wallet balance in the
 * header is refreshed on every resume. It also styles the status and navigation bars and adjusts
 * the navigation bar icons for the dark theme setting.
 */
package com.dorsanex.ui.activity.jackpot

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dorsanex.R
import com.dorsanex.constant.Constant
import com.dorsanex.modal.JackpotResult
import com.dorsanex.ui.fragment.jackpot_fragments.DigitBasedJodiFragment_Jackpot
import com.dorsanex.ui.fragment.jackpot_fragments.GroupJodiFragment_Jackpot
import com.dorsanex.ui.fragment.jackpot_fragments.JodiJackpotFragment_Jackpot
import com.dorsanex.ui.fragment.jackpot_fragments.RedBracketFragment_Jackpot
import com.dorsanex.utils.AppPreference
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.TextViewTitleSet
import com.dorsanex.utils.view.LocaleHelper

class JackpotGameActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initFragment runs, because openFragment dereferences it with !!.
     */
    private var fragmentManager: FragmentManager? = null
    private var gameProvider: JackpotResult? = null
    private var gParent = ""
    /**
     * The game label from the intent's FROM extra; it picks the fragment and is also passed on to
     * it.
     */
    private var from = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_game)

        fragmentManager = supportFragmentManager

        val tvMenuTitle = findViewById<TextView>(R.id.tvMenuTitle)
        tvMenuTitle.isSelected = true

        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.setOnClickListener { onBackPressed() }

        // Both the extras and the provider are dereferenced with !!, so a launch without them
        // throws. A missing FROM becomes the text "null" through toString() and then matches no
        // fragment.
        val extras = intent.extras!!
        from = extras.getString("FROM").toString()
        gameProvider = intent.getSerializableExtra("PROVIDER") as JackpotResult?

        val menuTitle = findViewById<TextView>(R.id.tvMenuTitle)

        menuTitle.text = TextViewTitleSet.setTitleText(("Milan Jackpot " + gameProvider!!.providerName) + " - (" + from + ")")
        // init fragment and start game
        initFragment(from)
        setStatusBarGradiant(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to this screen, so the header shows the current stored balance
        // without recreating the activity.
        updateWallet()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun attachBaseContext(base: Context) {
        val newLocale = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, newLocale))
    }

    fun updateWallet() {
        val tv_total_balance = findViewById<TextView>(R.id.tvWalletCount)
        tv_total_balance.text = "₹" + Constant.getWalletDouble(mContext)

    }

    /**
     * Labels must match the strings sent by JackpotGameListActivity exactly; any other value
     * matches no branch and no fragment is shown.
     */
    private fun initFragment(from: String?) {
        when (from) {
            "Digit Based Jackpot" -> {
                openFragment(DigitBasedJodiFragment_Jackpot())
            }

            "Group Jodi Jackpot" -> {
                openFragment(GroupJodiFragment_Jackpot())
            }

            "Jodi Jackpot" -> {
                openFragment(JodiJackpotFragment_Jackpot())
            }

            "Red Bracket Jackpot" -> {
                openFragment(RedBracketFragment_Jackpot())
            }
        }
    }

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

            // The light navigation bar flag is first set in every case. On Android O and later it
            // is then set or cleared from the dark theme preference. For example, with dark theme
            // on an O device the flag ends cleared, while below O it stays set.
            activity.window.decorView.systemUiVisibility =
                activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val decorView = window.decorView
                val lFlags = decorView.systemUiVisibility
                if (!AppPreference.getBooleanPreference(activity.applicationContext,
                        Constant.DARK_THEME)) {
                    decorView.systemUiVisibility = lFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

                } else {
                    decorView.systemUiVisibility = lFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }

    }

    private fun openFragment(
        frag: Fragment,
    ) {
        val transaction = fragmentManager!!.beginTransaction()
        val bundle = Bundle()
        // The argument key is "From", not the intent's "FROM", so fragments must read this
        // spelling.
        bundle.putString("From", from)
        bundle.putSerializable("PROVIDER", gameProvider)
        frag.arguments = bundle
        // replace removes any fragment already in the container, so only one game fragment is
        // shown at a time.
        transaction.replace(R.id.fragment_layout_id, frag).commit()
    }

}
