/*
 * Renders a SegmentedControl as a Compose tab row, with the selected tab index held in LiveData
 * that the composable observes. Picking a tab writes that item's key into the editable copy,
 * updates the index and then fires the control's onChange action when a listener exists. setValue
 * moves the selection by key without touching the editable copy, and getValue returns the selected
 * key from whichever copy is active.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.tbds.composables.TabLayout
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.types.forms.actions.SegmentedControlSelectedItemSetter
import sk.tb.mobapp.types.forms.controls.SegmentedControl

class TabControl(fragment: Fragment, control: SegmentedControl, group: ViewGroup) :
    BaseControl<SegmentedControl, ComposeView>(fragment, control, group) {

    /**
     * Key to label map, so its key order gives the tab indices and its values give the tab titles.
     */
    private val items = control.items.associate { it.key to it.value }
    /**
     * Prefers the edited selection, then the original one; for keys [a, b, c], "b" gives 1, while
     * a missing or unknown key gives -1, which falls back to 0.
     */
    private val selectedIndex = MutableLiveData(
        items.keys.indexOf(editableControl.selectedItem ?: control.selectedItem).takeIf { it != -1 } ?: 0
    )

    /**
     * Only the hidden flag is copied, so the editable selection stays empty until a tab is picked.
     */
    override fun createControl(): SegmentedControl = SegmentedControl().apply { isHidden = control.isHidden }

    override fun inflateView(group: ViewGroup) = ComposeView(context).apply {
        setContent {
            TatraTheme {
                renderContent()
            }
        }
    }

    @Composable
    private fun renderContent() {
        // Observing the LiveData recomposes the tab row whenever selectedIndex changes.
        val currentIndex = selectedIndex.observeAsValue()
        Column(modifier = Modifier.fillMaxWidth()) {
            TabLayout(
                items = items.values.toList(),
                selectedTab = currentIndex,
                onTabSelected = { index ->
                    editableControl.selectedItem = control.items[index].key
                    selectedIndex.value = index
                    control.onChange?.takeIf { hasListener() }?.let { listener.performAction(it) }
                }
            )
        }
    }

    // Reads the edited state once it exists, otherwise the original control
    override fun getValue(): Any =
        if (isStateManaged()) editableControl.selectedItem as String else control.selectedItem as String

    /**
     * Unlike the initializer, there is no fallback here: a key not among the items sets the index
     * to -1.
     */
    override fun setValue(value: Any) {
        if (value is SegmentedControlSelectedItemSetter) {
            selectedIndex.value = items.keys.indexOf(value.selectedItem)
        }
    }

    /**
     * Counts as edited only once a non-empty key is stored in the editable copy.
     */
    override fun isEditableField() = editableControl.selectedItem.isNotNullOrEmpty()
}
