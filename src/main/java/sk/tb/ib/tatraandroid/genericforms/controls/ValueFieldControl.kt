/*
 * Shows a read-only label and value row for a ValueField, using an amount-with-currency layout or
 * a plain text layout. inflateView picks the layout and reads color, currency and the title
 * preference from an AppValueField. init then binds the title, applies emphasis and color, and
 * fills the value views. getValue reads the editable copy when state is managed and the original
 * field otherwise. setValue writes through that editable copy and refreshes the views from the
 * same source.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import eu.inmite.android.fw.view.RowHolderLayout
import eu.inmite.android.fw.view.setPreferTitle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.useTypedValues
import sk.tb.ib.tatraandroid.model.generic.fields.AppValueField
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.utils.GenericUtils
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView
import sk.tb.ib.tatraandroid.view.setBoldAmount
import sk.tb.ib.tatraandroid.view.edit.setTextAppearance
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.controls.ValueField
import sk.tb.mobapp.types.forms.controls.ValueFieldStyle
import sk.tb.mobapp.types.forms.values.StringValue
import sk.tb.mobapp.types.forms.values.Value

@StabilityInferred(parameters = 0)
class ValueFieldControl(
    fragment: Fragment,
    field: ValueField,
    parent: ViewGroup,
) : BaseControl<ValueField, RowHolderLayout>(fragment, field, parent), AnalyticsFieldControl {
    private lateinit var titleView: TextView
    private var valueView: TextView? = null
    private var amountView: AmountCurrencyTextView? = null
    /**
     * Set only from an AppValueField; applyValueColor casts it to Int, so a value of any other
     * type fails there.
     */
    private var valueColor: Any? = null
    private var currency: String? = null
    private var preferTitle = false

    override fun getAnalyticsEntry(): AnalyticsEntry? {
        if (control.isInAnalytics) {
            // The id must be non-null whenever the field is marked for analytics, or the !!
            // throws.
            return AnalyticsEntry(control.id!!, value.toString())
        }
        return null
    }

    /**
     * An unmanaged field with no typed value has its raw string wrapped, so value "12.50" yields
     * StringValue("12.50"). A managed editable copy whose typedValue is null makes the trailing !!
     * throw.
     */
    override fun getValue(): Any? =
        if (isStateManaged()) {
            editableControl.typedValue
        } else {
            control.typedValue ?: StringValue(control.value)
        }!!

    override fun setValue(value: Any) {
        val field = editableControl
        // Input that is not a Value is wrapped from its toString, so 42 becomes StringValue("42").
        field.typedValue = (value as? Value) ?: StringValue(value.toString())
        storeControl(field)
        updateValueViews()
    }

    override fun createControl(): ValueField =
        ValueField().apply {
            // Only the typed value is carried into the new control. With typed values on, that is
            // the current value, which must already be a Value for the cast to succeed.
            typedValue = if (useTypedValues()) this@ValueFieldControl.value as Value else control.typedValue ?: StringValue(control.value)
        }

    init {
        titleView = view.findViewById(R.id.textView1)
        // Both value views are nullable and every later use goes through a safe call, so whichever
        // one the inflated layout lacks is skipped.
        valueView = view.findViewById(R.id.textView2)
        amountView = view.findViewById(R.id.valueView)
        preferTitle = true
        field.label?.let { titleView.text = it }
        view.setPreferTitle(preferTitle)

        // EMPHASIZED makes whichever value view is present bold.
        if (control.style == ValueFieldStyle.EMPHASIZED) {
            valueView?.let { setTextAppearance(it, R.style.TextViewSemibold) }
            amountView?.setBoldAmount(true)
        }

        applyValueColor()
        updateValueViews()
    }

    override fun inflateView(parent: ViewGroup): RowHolderLayout {
        var style = AppValueField.Type.GENERAL
        val appControl = control as? AppValueField
        if (appControl != null) {
            style = appControl.type
            valueColor = appControl.valueColor
            currency = appControl.currency
            preferTitle = appControl.isPreferTitle
        }
        // The AMOUNT type can only come from an AppValueField; a plain ValueField always gets the
        // general layout.
        val layout = if (style == AppValueField.Type.AMOUNT) R.layout.view_generic_row_value_amount else R.layout.view_generic_row_value
        return LayoutInflater
            .from(context)
            .inflate(layout, parent, false) as RowHolderLayout
    }

    private fun applyValueColor() {
        val color = valueColor ?: return
        valueView?.setTextColor(color as Int)
        amountView?.setTextColor(color as Int)
    }

    private fun updateValueViews() {
        valueView?.text = GenericUtils.formatValue(value as Value)
        // The amount view gets the value's toString with the field's currency, or the default
        // currency string when the field gives none.
        amountView?.setAmountCurrency(value.toString(), currency ?: context.string(R.string.genericWizardDefaultCurrency))
    }
}
