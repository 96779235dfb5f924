package sk.tb.ib.tatraandroid.utils

import android.content.Context
import android.util.Base64
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.common.movements.Iban

/**
 * How the app shows dates, amounts, account and card numbers, and how it compares text in
 * searches (lower case, without diacritics).
 */
object FormattingUtils {

    @JvmStatic
    val currentLocale: Locale = Locale("sk", "SK")

    private const val DATE = "d.M.yyyy"
    private const val TIME = "HH:mm"
    private const val DAY = "d.M."
    private const val MONTH_AND_YEAR = "LLLL yyyy"
    private const val ANALYTICS_DATE = "yyyy-MM-dd"

    private fun dateFormat(pattern: String) = SimpleDateFormat(pattern, currentLocale)

    /**
     * Two decimal places, a space between thousands and a decimal comma; it parses to BigDecimal.
     */
    @JvmStatic
    fun getDecimalFormat(): DecimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(currentLocale).apply {
        groupingSeparator = ' '
        decimalSeparator = ','
    }).apply { isParseBigDecimal = true }

    /**
     * The same format with the given least and most decimal places.
     */
    @JvmStatic
    fun getDecimalFormat(minFractionDigits: Int, maxFractionDigits: Int): DecimalFormat = getDecimalFormat().apply {
        minimumFractionDigits = minFractionDigits
        maximumFractionDigits = maxFractionDigits
    }

    /**
     * A web address as it is shown: without its scheme and the trailing slash.
     */
    @JvmStatic
    fun formatUrl(url: String): String = url.trim().replaceFirst(Regex("^[A-Za-z][A-Za-z0-9+.-]*://"), "").removeSuffix("/")

    @JvmStatic
    fun formatDate(date: Date?): String = date?.let { dateFormat(DATE).format(it) } ?: ""

    @JvmStatic
    fun formatDateOnly(date: Date?): String = formatDate(date)

    @JvmStatic
    fun formatDateTime(date: Date?): String = date?.let { dateFormat("$DATE $TIME").format(it) } ?: ""

    @JvmStatic
    fun formatTime(date: Date?): String = date?.let { dateFormat(TIME).format(it) } ?: ""

    @JvmStatic
    fun formatDay(date: Date?): String = date?.let { dateFormat(DAY).format(it) } ?: ""

    @JvmStatic
    fun formatMonthAndYear(date: Date?): String = date?.let { dateFormat(MONTH_AND_YEAR).format(it) } ?: ""

    @JvmStatic
    fun formatDateForAnalytics(date: Date?): String = date?.let { dateFormat(ANALYTICS_DATE).format(it) } ?: ""

    /**
     * A date written as formatDate writes it; null when the text is not such a date.
     */
    @JvmStatic
    fun parseDate(text: String?): Date? = try {
        text?.let { dateFormat(DATE).apply { isLenient = false }.parse(it) }
    } catch (e: ParseException) {
        null
    }

    @JvmStatic
    fun formatAmount(value: BigDecimal?): String = value?.let { getDecimalFormat().format(it) } ?: ""

    /**
     * The amount with its currency code after it; without a currency, the amount alone.
     */
    @JvmStatic
    fun formatAmount(value: BigDecimal?, currency: String?): String {
        val amount = formatAmount(value)
        return if (currency.isNullOrEmpty()) amount else "$amount $currency"
    }

    @JvmStatic
    fun format(value: BigDecimal?): String = formatAmount(value)

    /**
     * After a language change: the formats here are built on each call in the app's own locale, so
     * none is kept that would need rebuilding.
     */
    @JvmStatic
    fun resetFormatters() = Unit

    /**
     * An amount as it is typed, in the amount format: the whole part's digits grouped by three with
     * spaces, then the decimal comma and the typed decimals as they are.
     */
    @JvmStatic
    fun formatText(text: String): String {
        val comma = text.indexOf(',')
        val whole = (if (comma < 0) text else text.substring(0, comma)).filter { it.isDigit() }
        val grouped = whole.reversed().chunked(3).joinToString(" ").reversed()
        return if (comma < 0) grouped else grouped + text.substring(comma)
    }

    @JvmStatic
    fun parseAmount(text: String?): BigDecimal? = try {
        text?.let { getDecimalFormat().parse(it.replace('.', ',').replace(" ", "")) as BigDecimal }
    } catch (e: ParseException) {
        null
    }

    /**
     * The IBAN in groups of four characters.
     */
    @JvmStatic
    fun formatIban(iban: String?): String = iban?.replace(" ", "")?.chunked(4)?.joinToString(" ") ?: ""

    @JvmStatic
    fun formatIban(iban: Iban?): String = formatIban(iban?.toString())

    @JvmStatic
    fun formatAccountNumber(accountNumber: String?): String = accountNumber?.trim() ?: ""

    /**
     * The card number in groups of four characters (a masked number keeps its mask).
     */
    @JvmStatic
    fun formatCardNumber(cardNumber: String?): String = cardNumber?.replace(" ", "")?.chunked(4)?.joinToString(" ") ?: ""

    @JvmStatic
    fun formatMaskedCardNumber(cardNumber: String?): String = formatCardNumber(cardNumber)

    /**
     * Lower case without diacritics; null gives an empty text.
     */
    @JvmStatic
    fun removeDiacritics(text: String?): String =
        Normalizer.normalize(text ?: "", Normalizer.Form.NFD).replace(DIACRITICS, "").lowercase(currentLocale)

    @JvmStatic
    fun normalize(text: String?): String = removeDiacritics(text).trim()

    @JvmStatic
    fun normalizeForSearch(text: String?): String = normalize(text)

    /**
     * True when the amount, as formatAmount shows it or as plain digits, contains the query.
     */
    @JvmStatic
    fun amountMatches(value: BigDecimal?, currency: String?, query: String?): Boolean {
        if (value == null || query.isNullOrBlank()) return false
        val wanted = normalize(query).replace(" ", "")
        return formatAmount(value, currency).lowercase(currentLocale).replace(" ", "").contains(wanted) ||
            value.toPlainString().contains(wanted)
    }

    @JvmStatic
    fun amountMatchesSearch(value: BigDecimal?, currency: String?, query: String?): Boolean = amountMatches(value, currency, query)

    @JvmStatic
    fun matchesAmount(value: BigDecimal?, currency: String?, query: String?): Boolean = amountMatches(value, currency, query)

    @JvmStatic
    fun encode(bytes: ByteArray?): String? = bytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

    @JvmStatic
    fun decode(text: String?): ByteArray? = text?.let { Base64.decode(it, Base64.NO_WRAP) }

    private val DIACRITICS = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * The messages of the validation errors, one a line.
     */
    @JvmStatic
    fun formatValidationErrors(errors: List<ValidationError>?): String = errors.orEmpty().mapNotNull { it.message }.joinToString("\n")

    /**
     * The word for a count of offers, as Slovak counts: one, two to four (couple), else many.
     */
    @JvmStatic
    fun formatOffers(context: Context, one: Int, couple: Int, many: Int, count: Int): String =
        context.getString(if (count == 1) one else if (count in 2..4) couple else many)
}
