package com.dorsanex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorsanex.R
import com.dorsanex.databinding.ActivityGameNavigationBinding
import com.dorsanex.modal.response.HomeMarketData
import com.dorsanex.modal.response.JackpotGameData
import com.dorsanex.modal.response.StarLineGameData
import com.dorsanex.utils.Alerts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class GameNavigationActivity : Hilt_GameNavigationActivity() {

    lateinit var binding: ActivityGameNavigationBinding
    var from: Int = 0
    var homeMarketData: HomeMarketData? = null
    var starlineMarketData: StarLineGameData? = null
    var jackpotMarketData: JackpotGameData? = null

    private companion object {
        /**
         * These must equal the "from" values callers put in the intent.
         */
        const val HOME_SOURCE = 0
        const val STARLINE_SOURCE = 1
        const val JACKPOT_SOURCE = 2
        const val INVALID_SOURCE = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets Serializable extras of app classes be read later. A failure here is ignored.
        try { intent?.extras?.setClassLoader(javaClass.classLoader) } catch (_: Throwable) {}
        // Saved state is never restored; the activity always starts fresh.
        try {
            super.onCreate(null)
        } catch (e: Throwable) {
            android.util.Log.w("GameNavActivity", "Exception in super.onCreate: " + e.message)
        }

        enableEdgeToEdge()

        try {
            binding = ActivityGameNavigationBinding.inflate(layoutInflater)
        } catch (t: Throwable) {
            // If inflation throws, the layout is set directly and the binding is taken from the
            // content view.
            setContentView(R.layout.activity_game_navigation)
            binding = ActivityGameNavigationBinding.bind(findViewById<android.view.View>(android.R.id.content)!!)
        }
        setContentView(binding.root)
        binding.title.isSelected = true

        // With edge-to-edge drawing, the root is lifted above the navigation bar and main is
        // pushed below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = systemBarsBottom
            v.layoutParams = params
            insets
        }


        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBarsTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = systemBarsTop
            v.layoutParams = params
            insets
        }


        binding.ivBacks.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        mainVm.currentWalletBalanceLiveData.observe(this) { balance ->
            binding.llWallet.tvWalletAmount.text = getString(R.string.wallet_balance_format, balance.toString())
        }
        mainVm.getWalletBalance()

        initialSetup()
    }

    private fun initialSetup() {
        // A missing extra becomes INVALID_SOURCE, which matches no branch and counts as not
        // loaded.
        from = intent.getIntExtra("from", INVALID_SOURCE)
        val isLoaded = when (from) {
            HOME_SOURCE -> {
                homeMarketData = intent.serializableExtra("PROVIDER", HomeMarketData::class.java)
                homeMarketData != null
            }

            STARLINE_SOURCE -> {
                starlineMarketData = intent.serializableExtra("PROVIDER", StarLineGameData::class.java)
                starlineMarketData != null
            }

            JACKPOT_SOURCE -> {
                jackpotMarketData = intent.serializableExtra("PROVIDER", JackpotGameData::class.java)
                jackpotMarketData != null
            }

            else -> false
        }

        if (!isLoaded) {
            // Dismissing this dialog closes the screen. This happens when "from" is missing or
            // unknown, or when PROVIDER is absent or of the wrong type.
            Alerts.showErrorDialog(this, R.drawable.errorimage, getString(R.string.game_details_unavailable)) { finish() }
        }
    }

    fun currentProviderOrShowError(): ProviderIdentity? {
        val provider = when (from) {
            // An empty providerId falls back to id. A result whose id or name is blank is
            // discarded, so the caller gets null and an error dialog.
            HOME_SOURCE -> homeMarketData?.let { ProviderIdentity(it.providerId.ifEmpty { it.id }, it.providerName) }
            STARLINE_SOURCE -> starlineMarketData?.let { ProviderIdentity(it.providerId.ifEmpty { it.id }, it.providerName) }
            JACKPOT_SOURCE -> jackpotMarketData?.let { ProviderIdentity(it.providerId.ifEmpty { it.id }, it.providerName) }
            else -> null
        }?.takeIf { it.id.isNotBlank() && it.name.isNotBlank() }

        // No dialog once the activity is finishing, for example after the load-failure dialog has
        // called finish().
        if (provider == null && !isFinishing) {
            Alerts.showErrorDialog(this, R.drawable.errorimage, getString(R.string.game_details_unavailable))
        }
        return provider
    }

    data class ProviderIdentity(val id: String, val name: String)

    /**
     * Android 13 and later use the typed lookup. Older versions cast without a real check, so
     * isInstance filters out a value of the wrong class. Any exception while reading also yields
     * null.
     */
    private fun <T : java.io.Serializable> Intent.serializableExtra(key: String, type: Class<T>): T? = try {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, type)
        } else {
            @Suppress("DEPRECATION")
            (getSerializableExtra(key) as? T)?.takeIf { type.isInstance(it) }
        }
    } catch (_: Throwable) { null }

    override fun onResume() {
        super.onResume()
        // Refresh the wallet balance.
        mainVm.getWalletBalance()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep no saved state for the next creation.
        outState.clear()
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            android.util.Log.w("GameNavActivity", "Safe onDestroy error: " + e.message)
        }
    }
}
