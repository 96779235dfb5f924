/*
 * Form control for picking several items from a list, shown as one selector row whose text lists
 * the titles of the selected items. Items come from the field's source: a constant source supplies
 * them at once, and a server source uses a cached response or asks the form helper to load it,
 * which later arrives through applyServerResponse. Until the items exist, wrapperItems stays null,
 * so the row text stays unset and tapping does nothing. A tap opens a multichoice dialog. Its
 * result comes back through onSelectionChanged, which saves the checked keys as the field value,
 * logs an analytics event and fires the field's onChange action.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.dialog.MultichoiceDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.MultichoiceDialogFragment.MultichoiceItemWrapper
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.view.ValueSelectorView
import sk.tb.mobapp.types.forms.controls.ConstantPickerSource
import sk.tb.mobapp.types.forms.controls.MultiPickerField
import sk.tb.mobapp.types.forms.controls.PickerItem
import sk.tb.mobapp.types.forms.controls.PickerSourceVisitor
import sk.tb.mobapp.types.forms.controls.ServerPickerSource
import sk.tb.mobapp.types.forms.controls.ServerPickerSourceResponse
import strings.E

class MultiPickerFieldControl(
    fragment: Fragment?,
    field: MultiPickerField,
    group: ViewGroup
) : BaseControl<MultiPickerField, ValueSelectorView>(fragment, field, group), ErrorableInterface, AnalyticsFieldControl {

    /**
     * Null until the source is loaded; each wrapper pairs a PickerItem with its title and checked
     * flag, in the source's order.
     */
    private var wrapperItems: ArrayList<MultichoiceItemWrapper<*>>? = null
    private var serviceName: String? = null

    init {
        if (field.label != null) {
            view!!.setLabelText(field.label)
        }

        // At this point the items have not been loaded yet, so this returns early without setting
        // any text.
        updateValueText()

        view!!.setOnClickListener { this.onFieldClicked(it) }
        view!!.setRequired(field.isRequiredField)

        loadSource()
    }

    override fun inflateView(group: ViewGroup): ValueSelectorView {
        return LayoutInflater.from(context).inflate(R.layout.form_valueselect_field_view, group, false) as ValueSelectorView
    }

    override fun createControl(): MultiPickerField {
        return MultiPickerField().apply {
            value = control.value
        }
    }

    override fun setError(error: Boolean) {
        view!!.setError(error)
    }

    override fun setError(error: String) {
        // do nothing
    }

    private fun onFieldClicked(v: View) {
        showDialog()
    }

    fun onSelectionChanged(selectedItems: List<Any>?) {
        if (hasSelectionChanged(selectedItems)) {
            // The new list replaces the old one, so later comparisons and the dialog use the
            // checked flags the user just picked.
            wrapperItems = selectedItems as ArrayList<MultichoiceItemWrapper<*>>
            commitSelection()
            TatraApp.singletons().analyticsService().logEvent(
                E.a(34480),
                TBAnalyticsService.eventParams(
                    E.a(34475) to control.label,
                    E.a(34477) to selectedItems?.filter { (it as MultichoiceItemWrapper<*>).checked }
                        ?.joinToString(separator = E.a(34476)) { ((it as MultichoiceItemWrapper<*>).data as PickerItem).value },
                    E.a(34479) to selectedItems?.filter { (it as MultichoiceItemWrapper<*>).checked }
                        ?.joinToString(separator = E.a(34478)) { ((it as MultichoiceItemWrapper<*>).data as PickerItem).key }
                )
            )

            // The onChange action fires only when a listener is attached; a selection with no
            // checked flag changed never gets here.
            control.onChange?.takeIf {
                hasListener()
            }?.let {
                listener.performAction(it)
            }
        }
    }

    private fun commitSelection() {
        // Collects the keys of checked items in item order; with nothing checked, the field value
        // becomes an empty list.
        val selectedValues = ArrayList<String>()
        wrapperItems!!.forEach {
            if (it.checked) {
                selectedValues.add((it.data as PickerItem).key)
            }
        }
        val control = editableControl
        control.value = selectedValues
        storeControl(control)
        updateValueText()
    }

    private fun updateValueText() {
        // Read before the null check, so a null field value is treated as an empty list rather
        // than failing here.
        val currentValue = getValue2().listOrEmpty<String>()
        if (wrapperItems == null) return
        var valueText = E.a(34468)
        // The outer loop runs over stored values, so titles appear in value order: values [b, a]
        // with items a→A and b→B give B before A.
        for (v in currentValue) {
            for (item in wrapperItems!!) {
                if ((item.data as PickerItem).key == v) {
                    valueText += "${item.title}${E.a(34469)}"
                }
            }
        }
        // Each matching title has E.a(34469) appended after it; once the text is longer than two
        // characters, its last two characters are dropped.
        if (valueText.length > 2) {
            valueText = valueText.substring(0, valueText.length - 2)
        }
        view!!.setValueText(valueText)
    }

    protected fun hasSelectionChanged(newItems: List<Any>?): Boolean {
        // Lists of different sizes, or a missing list, count as unchanged, so only a flag-by-flag
        // difference at the same index returns true.
        if (wrapperItems == null || newItems == null || wrapperItems!!.size != newItems.size) return false
        for (i in wrapperItems!!.indices) {
            if (wrapperItems!![i].checked != (newItems[i] as MultichoiceItemWrapper<*>).checked) {
                return true
            }
        }
        return false
    }

    private fun showDialog() {
        // Shows nothing until items are loaded or when no fragment was given.
        if (wrapperItems == null || fragment == null) return
        val activity = context as BaseActivity
        MultichoiceDialogFragment.showDialog(activity, fragment, getIndex(), control.label, true, wrapperItems)
    }

    fun getServiceNameOrDefault() : String {
        return serviceName ?: E.a(34472)
    }

    private fun loadSource() {
        control.source.accept(object : PickerSourceVisitor<Void, Void?> {
            override fun visit(source: ConstantPickerSource?, param: Void?): Void? {
                wrapperItems = wrapItems(source?.items ?: emptyList())
                updateValueText()
                return null
            }

            override fun visit(source: ServerPickerSource?, param: Void?): Void? {
                // The cache lookup falls back to an empty key when the source gives no service,
                // while the load request uses getServiceNameOrDefault.
                serviceName = source?.service
                // A cached response fills the items at once. Otherwise the form loads the source
                // and the items stay null until applyServerResponse is called.
                val response = TatraApp.singletons().dataStoreHelper().get(serviceName.orEmpty()) as ServerPickerSourceResponse?
                if (response != null) {
                    applyServerResponse(response)
                } else if (hasListener()) {
                    listener.getGenericFormHelper().loadPickerSource(getServiceNameOrDefault())
                }
                return null
            }
        }, null)
    }

    fun applyServerResponse(response: ServerPickerSourceResponse) {
        // Checked flags are rebuilt from the current value, so keys already selected stay checked
        // in the new item list.
        wrapperItems = wrapItems(response.items)
        updateValueText()
    }

    private fun wrapItems(list: List<PickerItem>): ArrayList<MultichoiceItemWrapper<*>> {
        val wrapped = ArrayList<MultichoiceItemWrapper<*>>()
        for (item in list) {
            wrapped.add(MultichoiceItemWrapper<Any?>().also {
                it.data = item
                it.title = item.value
                // An item is checked when its key is in the current value; keys with no matching
                // item are kept in the value but never shown.
                it.checked = getValue2().listOrEmpty<String>().contains(item.key)
            })
        }
        return wrapped
    }

    override fun getValue2(): Any {
        // State-managed forms read the edited copy, otherwise the original field; a null value
        // here throws.
        return (if (isStateManaged()) editableControl.value else control.value)!!
    }

    override fun setValue2(value: Any) {
        val control = editableControl
        control.value = value.listOrEmpty()
        storeControl(control)
        // Reloading the source rewraps the items so their checked flags follow the new value; an
        // uncached server source requests a new load.
        loadSource()
        view!!.setRequired(control.isRequiredField)
    }

    /**
     * Casts without checking the element type; null becomes a new empty list.
     */
    private fun <T> Any?.listOrEmpty(): List<T> = this as List<T>? ?: ArrayList()
    /**
     * Returns null when the field is excluded from analytics, otherwise the field id with the
     * selected keys joined by E.a(34485).
     */
    override fun getAnalyticsEntry() =
        if (control.isInAnalytics) AnalyticsEntry(control.id, (getValue2() as List<*>).joinToString(E.a(34485))) else null

}
