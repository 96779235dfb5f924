/*
 * Hosts a Material TabLayout, inflated from an XML layout, inside Compose with a divider below it,
 * and reports the chosen tab by its title; the TabLayout wrapper maps that title back to an index.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.tabs.TabLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.slatePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.view.label_edit.setTabSelectedListener

@Composable
fun RenderTabLayout(
    tabs: List<String>,
    selectedIndex: Int?,
    onTabSelected: (String) -> Unit,
) {
    // The factory builds the tabs once from the first list; update only retitles tabs that already
    // exist, since getTabAt gives null past the tab count, and reselects selectedIndex when it is
    // not null.
    AndroidView(
        modifier = baseModifier().fillMaxWidth(),
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(
                R.layout.tabbed_field, null, false
            )
            val tabLayout = view.findViewById<TabLayout>(R.id.label_edited_text_tab_layout)
            tabs.forEachIndexed { index, title ->
                tabLayout.addTab(tabLayout.newTab().setText(title), selectedIndex != null && index == selectedIndex)
            }
            tabLayout.setTabSelectedListener {
                // Only the title is reported, so for items A, B, A the wrapper's indexOf turns a
                // tap on the third tab into 0.
                onTabSelected(it.text.toString())
            }
            tabLayout
        },
        update = { tabLayout ->
            tabs.forEachIndexed { index, title ->
                tabLayout.getTabAt(index)?.setText(title)
            }
            selectedIndex?.let { tabLayout.getTabAt(it)?.select() }
        }
    )

    Divider(color = slatePalette.resolveColor())
}

/**
 * RenderTabLayout that reports the index of the selected tab.
 */
@Composable
fun TabLayout(items: List<String>, selectedTab: Int?, onTabSelected: (Int) -> Unit) =
    RenderTabLayout(items, selectedTab) { title -> onTabSelected(items.indexOf(title)) }
