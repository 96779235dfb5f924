package sk.tb.ib.tatraandroid.tbds.composables

import android.view.LayoutInflater
import androidx.compose.foundation.layout.h
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.tabs.TabLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.getSlatePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.view.label_edit.setTabSelectedListener

@Composable
fun RenderTabLayout(
    tabs: List<String>,
    selectedIndex: Int?,
    onTabSelected: (String) -> Unit,
) {
    // Tabs are built only in factory. Update just retitles existing tabs by index and reselects,
    // so the tab count stays as on first composition.
    AndroidView(
        modifier = baseModifier().h(),
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(
                R.layout.tabbed_field, null, false
            )
            val tabLayout = view.findViewById<TabLayout>(R.id.label_edited_text_tab_layout)
            tabs.forEachIndexed { index, title ->
                tabLayout.addTab(tabLayout.newTab().u(title), selectedIndex != null && index == selectedIndex)
            }
            tabLayout.setTabSelectedListener {
                // The callback gets a String from the tab, not its index.
                onTabSelected(it.g())
            }
            tabLayout
        },
        update = { tabLayout ->
            tabs.forEachIndexed { index, title ->
                tabLayout.getTabAt(index)?.u(title)
            }
            selectedIndex?.let { tabLayout.getTabAt(it)?.m() }
        }
    )

    Divider(color = getSlatePalette().resolveColor())
}
