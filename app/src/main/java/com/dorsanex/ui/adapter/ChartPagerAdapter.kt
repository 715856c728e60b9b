package com.dorsanex.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorsanex.ui.fragments.chart.ChartFragment

/** Pages the three chart tabs in the Charts screen ViewPager2 (Starline / Market / Jackpot). */
class ChartPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = KINDS.size

    /**
     * The position indexes KINDS directly, so pages follow KINDS order.
     */
    override fun createFragment(position: Int): Fragment = ChartFragment.newInstance(KINDS[position])

    companion object {
        /** Tab order = index, fixed. */
        val KINDS = listOf("starline", "market", "jackpot")

        /** Tab titles, same order as [KINDS]. */
        val TITLES = listOf("Starline", "Market", "Jackpot")

        // Index into KINDS, where 1 is "market". It must be updated if KINDS is reordered.
        const val DEFAULT_TAB = 1  // Market
    }
}
