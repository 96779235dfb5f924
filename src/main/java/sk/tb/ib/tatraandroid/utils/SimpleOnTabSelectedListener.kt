package sk.tb.ib.tatraandroid.utils

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener that only cares about the tab selected.
 */
class SimpleOnTabSelectedListener(private val onSelected: (TabLayout.Tab) -> Unit) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
