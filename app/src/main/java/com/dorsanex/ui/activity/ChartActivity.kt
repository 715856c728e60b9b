/*
 * Shows the chart tabs: a ViewPager2 fed by ChartPagerAdapter, with tab titles taken from
 * ChartPagerAdapter.TITLES and a default tab chosen on first launch.
 */
package com.dorsanex.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayoutMediator
import com.dorsanex.databinding.ActivityChartBinding
import com.dorsanex.ui.adapter.ChartPagerAdapter
import dagger.hilt.android.AndroidEntryPoint

/** The Charts screen: Starline / Market / Jackpot tabs of chart providers (ChartFragment pages). */
@AndroidEntryPoint(AppCompatActivity::class)
class ChartActivity : Hilt_ChartActivity() {

    private lateinit var binding: ActivityChartBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge lets content draw under the status bar, so statusBarBg takes the status-bar
        // inset's top as its height. The insets are returned so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusBarBg) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = top }
            insets
        }
        binding.ivBack.setOnClickListener { finish() }

        binding.viewpager.adapter = ChartPagerAdapter(this)
        // TITLES is indexed by page position, so it must hold an entry for every page the adapter
        // returns.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = ChartPagerAdapter.TITLES[position]
        }.attach()
        // Runs only on first creation; after recreation the pager restores the user's page, which
        // this call would otherwise override.
        if (savedInstanceState == null) binding.viewpager.setCurrentItem(ChartPagerAdapter.DEFAULT_TAB, false)
    }
}
