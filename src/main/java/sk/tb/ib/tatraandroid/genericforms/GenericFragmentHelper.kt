/*
 * Builds form display objects from plain strings: labeled value fields, amount fields and
 * color-wrapped text. The amount builder reuses the labeled builder and then adds the currency and
 * the AMOUNT type, so both kinds of field set their label, value and optional color the same way.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.genericforms.controls.AppFormattedText
import sk.tb.ib.tatraandroid.model.generic.fields.AppValueField
import sk.tb.mobapp.types.forms.controls.Text
import sk.tb.mobapp.types.forms.values.StringValue
import strings.E

object GenericFragmentHelper {
    @JvmStatic
    fun createAmountField(
        label: String,
        value: String,
        currency: String,
        color: Int? = null
    ): AppValueField {
        val field = createLabeledField(label, value, color)
        field.currency = currency
        field.type = AppValueField.Type.AMOUNT
        return field
    }

    @JvmStatic
    fun createColoredText(content: String, color: Int): Text {
        return Text().apply {
            // Only the low 24 bits of the color are formatted
            val formattedColor = String.format(E.a(25313), color and 0xffffff)
            // The same color fragment is used in both the leading and the trailing segment. For
            // example, 0xFF336699 is masked to 0x336699 before formatting, so the alpha byte is
            // dropped.
            val colorPart = E.a(25315) + formattedColor
            val prefix = E.a(25316)
            val suffix = E.a(25317)
            this.value =
                AppFormattedText(prefix + colorPart + suffix + content + E.a(25318) + colorPart + suffix)
        }
    }

    @JvmStatic
    fun createLabeledField(
        label: String,
        value: String,
        color: Int? = null
    ): AppValueField {
        return AppValueField().apply {
            this.label = label
            typedValue = StringValue(value)
            // A null color leaves valueColor at the value AppValueField starts with.
            color?.let { valueColor = it }
        }
    }
}
