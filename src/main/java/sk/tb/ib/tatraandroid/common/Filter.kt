/*
 * Supplies an InputFilter that drops each typed character its pattern rejects and uppercases the
 * rest.
 */
package sk.tb.ib.tatraandroid.common

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import strings.E

@get:Suppress("unused")
val uppercaseFilter = InputFilter(::filterToUpperCase)

@Suppress("UNUSED_PARAMETER")
private fun filterToUpperCase(source: CharSequence,
                              start: Int,
                              end: Int,
                              dest: Spanned,
                              dstart: Int,
                              dend: Int): CharSequence {
    val srcSB = StringBuilder(end - start)
    for (i in start until end) {
        val char = source[i].toString()
        // Each character is tested alone, as a one-character string that must match the whole
        // pattern, and the regex is built again for every character.
        if (E.a(57781).toRegex().matches(char)) {
            srcSB.append(char.uppercase())
        }
    }

    // Keep the spans of a Spanned source on the filtered copy.
    return srcSB.let {
        // A source without spans gets the StringBuilder back as it is.
        if (source !is Spanned) {
            it
        } else SpannableString(it).apply {
            TextUtils.copySpansFrom(source, start, srcSB.length, null, this, 0)
        }
    }
}
