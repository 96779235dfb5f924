package sk.tb.ib.tatraandroid.utils

import android.text.InputType as AndroidInputType
import sk.tb.mobapp.types.forms.controls.CapitalizationMode
import sk.tb.mobapp.types.forms.controls.InputType
import sk.tb.mobapp.types.forms.values.PercentValue
import sk.tb.mobapp.types.forms.values.StringValue
import sk.tb.mobapp.types.forms.values.Value

/**
 * Helpers of the generic forms: a field's input type as Android's flags, and a value as text.
 */
object GenericUtils {

    /**
     * The Android input type of a form field: digits or text (text when none is given), upper
     * case in CHARACTERS mode, and over several lines when multiLine.
     */
    @JvmStatic
    fun resolveInputType(inputType: InputType?, capitalizationMode: CapitalizationMode?, multiLine: Boolean): Int {
        if (inputType == InputType.DIGITS) return AndroidInputType.TYPE_CLASS_NUMBER
        var flags = AndroidInputType.TYPE_CLASS_TEXT
        if (capitalizationMode == CapitalizationMode.CHARACTERS) flags = flags or AndroidInputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        if (multiLine) flags = flags or AndroidInputType.TYPE_TEXT_FLAG_MULTI_LINE
        return flags
    }

    @JvmStatic
    fun toInputType(inputType: InputType?, capitalizationMode: CapitalizationMode?, multiLine: Boolean): Int =
        resolveInputType(inputType, capitalizationMode, multiLine)

    @JvmStatic
    fun inputTypeFlags(inputType: InputType?, capitalizationMode: CapitalizationMode?, multiLine: Boolean): Int =
        resolveInputType(inputType, capitalizationMode, multiLine)

    @JvmStatic
    fun toAndroidInputType(inputType: InputType?, capitalizationMode: CapitalizationMode?, multiLine: Boolean): Int =
        resolveInputType(inputType, capitalizationMode, multiLine)

    /**
     * The value as shown: a text as it is, a percentage with up to two decimals and the % sign.
     */
    @JvmStatic
    fun formatValue(value: Value?): String = when (value) {
        is StringValue -> value.value.orEmpty()
        is PercentValue -> value.value?.let { FormattingUtils.getDecimalFormat(0, 2).format(it) + " %" }.orEmpty()
        else -> ""
    }
}
