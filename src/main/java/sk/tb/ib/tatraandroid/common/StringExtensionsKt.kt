/*
 * String helpers for null and blank handling, diacritic-free matching through FormattingUtils,
 * span and HTML conversion, decimal and amount formatting, initials, and routing a link to an
 * attachment or web screen. Patterns, replacements and separators come from E.a lookups.
 */
package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.text.ParseException
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.Amount
import strings.E

fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this



fun String.isUrl(): Boolean = startsWith(E.a(57263))



fun String.normalizeForSearch(): String = FormattingUtils.normalize(this)



fun String?.containsNormalized(other: String): Boolean = FormattingUtils.removeDiacritics(this).contains(other)



/**
 * A string that passes isUrl opens AttachmentActivity with a bundle of both names and itself. Any
 * other string goes to WebActivity with only attachmentName, and headerName defaults to the
 * string.
 */
fun String.openLink(activity: Activity,
                    attachmentName: String? = null,
                    headerName: String? = this) {
    if (this.isUrl()) {
        val bundle = UrlAttachmentDataProvider.createBundle(
            attachmentName, headerName, this)
        AttachmentActivity.open(activity, bundle)
    } else {
        WebActivity.startUrl(activity, this, attachmentName)
    }
}

fun String.replaceSpecialChars(): String = this.replace(E.a(57271), E.a(57272))
fun String.replaceNonBreakingSpaces(): String = this.replace(E.a(57274), E.a(57275))
/**
 * Replaces every match of the pattern, then replaces non-breaking spaces in what remains.
 */
fun String.stripHtmlTags(): String = Regex(E.a(57277))
    .replace(this, E.a(57278))
    .replaceNonBreakingSpaces()

fun String.replaceSoftHyphens(): String = replace(E.a(57280), E.a(57281))

fun String.toSpannable(): Spannable = Spannable.Factory.getInstance().newSpannable(this)

fun String?.toSpannableOrNull(): Spannable? = this?.let {
    Spannable.Factory.getInstance().newSpannable(this)
}

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

fun String.colorize(
    context: Context,
    start: Int,
    end: Int,
    @ColorRes color: Int
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    // start and end are character offsets that must lie within the string; the inclusive flag
    // extends the color to text later inserted at either edge.
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    return builder
}

fun String?.normalizeText(): String = FormattingUtils.removeDiacritics(this)

fun String.toSpanned(): Spanned = Html.fromHtml(this, 0)

/**
 * An empty string yields zero, while text the decimal format cannot parse yields null, so callers
 * get a nullable result.
 */
fun String.parseDecimal() = if (this.isEmpty()) {
    BigDecimal.ZERO
} else {
    try {
        FormattingUtils.getDecimalFormat().parse(this) as BigDecimal
    } catch (e: ParseException) {
        null
    }
}

fun Amount?.formatAmount(): String = if (this == null) E.a(57251) else FormattingUtils.formatAmount(value, currency)

/**
 * A blank string gives a fallback. A single token gives its first letter or two, e.g. "a" to "A"
 * and "abc" to "AB". Several tokens give the first letters of the first and last token,
 * uppercased.
 */
fun String.initials(): String {
    if (this.isBlank()) {
        return E.a(57256)
    }
    val tokens = this.trim().split(E.a(57257))
    return if (tokens.size == 1) {
        val firstToken = tokens.first()
        return if (firstToken.length == 1) {
            firstToken[0].uppercase()
        } else {
            firstToken.substring(0, 2).uppercase()
        }
    } else {
        "${tokens.first()[0]}${tokens.last()[0]}".uppercase()
    }
}

/**
 * other is stripped of diacritics here and the receiver inside containsIgnoreDiacritics, so both
 * sides are compared without diacritics.
 */
fun String.containsDiacriticFree(other: String): Boolean = containsIgnoreDiacritics(FormattingUtils.removeDiacritics(other))

fun String?.containsIgnoreDiacritics(other: CharSequence): Boolean {
    val lowercaseWithoutDiacritics = FormattingUtils.removeDiacritics(this)
    return lowercaseWithoutDiacritics.contains(other)
}

/**
 * Null sides drop out: two strings are joined with a separator, a single one is returned alone,
 * and two nulls give a fallback.
 */
fun String?.joinWith(other: String?): String {
    return if (other != null) {
        if (this == null) {
            other
        } else {
            "$this${E.a(57240)}$other"
        }
    } else {
        this ?: E.a(57241)
    }
}
