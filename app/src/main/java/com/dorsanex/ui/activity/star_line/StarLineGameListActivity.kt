/*
 * Shows a grid of Starline game types for one provider and opens the betting screen for the type
 * tapped. The provider arrives as a serializable StarLineList under the "PROVIDER" extra in
 * onCreate and is kept in gameProvider. setOnClickEvent binds each of twelve views to openActivity
 * with a fixed label. openActivity forwards that label as "FROM" and the provider unchanged to
 * StarlineGameActivity, which picks its fragment by matching the label.
 */
package com.dorsanex.ui.activity.star_line

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorsanex.constant.HeaderColorChanges
import com.dorsanex.databinding.ActivityStarlineGameListBinding
import com.dorsanex.ui.fragment.startline_game_fragment.modal.StarLineList
import com.dorsanex.utils.BaseActivity
import com.dorsanex.utils.view.LocaleHelper

import java.io.Serializable

class StarLineGameListActivity : BaseActivity() {
    lateinit var x: ActivityStarlineGameListBinding
    var gameProvider: StarLineList? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x = ActivityStarlineGameListBinding.inflate(layoutInflater)
        setContentView(x.root)
        // A missing extra leaves this null, and the null is passed on as is, but
        // StarlineGameActivity reads providerName from it for its title.
        gameProvider = intent.getSerializableExtra("PROVIDER") as StarLineList?
        HeaderColorChanges.setStatusBarGradiant(this)
        setOnClickEvent()
    }


    /**
     * Wraps the base context with the saved language before onCreate runs, so layouts and strings
     * inflated here resolve in that locale.
     */
    override fun attachBaseContext(base: Context) {
        val newLocale = LocaleHelper.getLanguage(base)
        super.attachBaseContext(LocaleHelper.onAttach(base, newLocale))
    }

    /**
     * Takes a View so it matches the click-handler signature, and only delegates to the normal
     * back behaviour.
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun setOnClickEvent() {
        // Each label must equal a branch string in StarlineGameActivity.initFragment, case and
        // spacing included; a label with no matching branch opens that screen with an empty
        // fragment container.
        x.llSingleDigit.setOnClickListener(View.OnClickListener { openActivity("Single Digit") })
        x.llSingleDigitBulk.setOnClickListener(View.OnClickListener { openActivity("Single Digit Bulk") })
        x.llSinglePana.setOnClickListener(View.OnClickListener { openActivity("Single Pana") })
        x.llSinglePanaBulk.setOnClickListener(View.OnClickListener { openActivity("Single Pana Bulk") })
        x.tvSpDpTp.setOnClickListener(View.OnClickListener { openActivity("SP DP TP") })
        x.tvSpMotor.setOnClickListener(View.OnClickListener { openActivity("SP MOTOR") })
        x.llDoublePana.setOnClickListener(View.OnClickListener { openActivity("Double Pana") })
        x.llDoublePanaBulk.setOnClickListener(View.OnClickListener { openActivity("Double Pana Bulk") })
        x.llTriplePana.setOnClickListener(View.OnClickListener { openActivity("Triple Pana") })
        x.llTriplePanaBulk.setOnClickListener(View.OnClickListener { openActivity("Triple Pana Bulk") })
        x.tvDpMotor.setOnClickListener(View.OnClickListener { openActivity("DP MOTOR") })
        x.tvTwoDigitPanel.setOnClickListener(View.OnClickListener { openActivity("Two Digit Panel") })
    }


    /**
     * Builds a new Intent per tap, so every tap starts another StarlineGameActivity carrying the
     * current provider and the tapped label.
     */
    private fun openActivity(from: String?) {
        startActivity(
            Intent(
                this,
                StarlineGameActivity::class.java
            ).putExtra("PROVIDER", gameProvider as Serializable?).putExtra(
                "FROM",
                from
            )
        )

    }
}
