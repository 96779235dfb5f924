/*
 * Visual transformation that shows an account number upper-cased and in groups of four characters,
 * with an offset mapping so the cursor lands correctly. Grouping applies only when the normalized
 * value matches the mask pattern; otherwise the raw text is shown as typed.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.ib.tatraandroid.utils.annotatedStringOf
import strings.E

class IbanVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = IbanUtils.toIban(text.text).value
        val blockSize = 4
        val mask = E.a(55003)
        // The match is tested on the normalized value, but the chunks come from the raw text.
        val spaced = if (trimmed.matches(Regex(mask))) {
            text.text.chunked(blockSize).joinToString((E.a(55004))) { it }
        } else text
        // Each block of four characters is followed by one separator in the transformed text
        val numberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return when (trimmed.matches(Regex(mask))) {
                    // For offset 5 the result is 5 + 1 = 6; for offset 4 it is 4 + (1 - 1) = 4,
                    // which is the end of the first block before its separator. Offset 0 gives -1,
                    // which coerceAtLeast raises to 0.
                    true -> offset + (offset / blockSize).let { if (offset % blockSize == 0) it - 1 else it }
                    else -> offset
                }.coerceAtLeast(0)
            }

            override fun transformedToOriginal(offset: Int): Int {
                return when (trimmed.matches(Regex(mask))) {
                    // Every five transformed characters contain one separator, so transformed 6
                    // maps back to 6 - 1 = 5.
                    true -> offset - offset / (blockSize + 1)
                    else -> offset
                }
            }

        }
        return TransformedText(annotatedStringOf(spaced.toString().toUpperCase(Locale.current)), numberOffsetTranslator)
    }
}
