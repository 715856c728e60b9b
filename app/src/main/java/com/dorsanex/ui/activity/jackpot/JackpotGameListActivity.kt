/*
 * Offers four jackpot game types as tappable tiles for a provider received in the PROVIDER extra.
 * Each tile starts JackpotGameActivity with its own label in FROM and the same provider. That
 * label decides which game fragment the next screen opens.
 */
package com.dorsanex.ui.activity.jackpot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.dorsanex.R
import com.dorsanex.modal.JackpotResult
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.view.LocaleHelper

class JackpotGameListActivity : BaseActivity() {
    /**
     * Read once in onCreate and forwarded unchanged to every game launch; it is null if the intent
     * carries no PROVIDER extra.
     */
    var gameProvider: JackpotResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jackpot_game_list)

        gameProvider = intent.getSerializableExtra("PROVIDER") as JackpotResult?

        val tvApplyHeader = findViewById<TextView>(R.id.tv_dashboard)
        tvApplyHeader.text = getString(R.string.jackpot_dashboard)

        val jodiJackpot = findViewById<LinearLayout>(R.id.jodiJackpot)
        // Each label must equal a case in JackpotGameActivity.initFragment, or that screen opens
        // with no game fragment.
        jodiJackpot.setOnClickListener { openActivity("Jodi Jackpot") }

        val redBracketJackpot = findViewById<LinearLayout>(R.id.redBracketJackpot)
        redBracketJackpot.setOnClickListener { openActivity("Red Bracket Jackpot") }

        val digitBasedJackpot = findViewById<LinearLayout>(R.id.digitBasedJackpot)
        digitBasedJackpot.setOnClickListener { openActivity("Digit Based Jackpot") }

        val groupJackpot = findViewById<LinearLayout>(R.id.groupJackpot)
        groupJackpot.setOnClickListener { openActivity("Group Jodi Jackpot") }

        setStatusBarGradiant(this)
    }

    override fun attachBaseContext(base: Context) {
        val newLocale = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, newLocale))
    }

    /**
     * Unlike the copy in JackpotGameActivity, this version leaves the navigation bar icon flags
     * untouched.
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
        }

    }

    /**
     * Starts a new JackpotGameActivity on each tap. This screen stays on the back stack, so
     * pressing back there returns here.
     */
    private fun openActivity(from: String) {
        startActivity(
            Intent(this@JackpotGameListActivity, JackpotGameActivity::class.java)
                .putExtra("FROM", from)
                .putExtra("PROVIDER", gameProvider)
        )
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Only defers to the default handling, which finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
