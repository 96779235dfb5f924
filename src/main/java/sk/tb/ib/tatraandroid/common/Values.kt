package sk.tb.ib.tatraandroid.common

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import sk.tb.mobapp.types.ValidationError
import sk.tb.ib.tatraandroid.utils.FormattingUtils

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

fun BigDecimal?.toBigDecimalOrZero(): BigDecimal = orZero()

/**
 * Runs the block with both values when neither is null, and gives its result.
 */
inline fun <A : Any, B : Any, R> ifBothNotNull(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }

/**
 * Both values as the function's result when both are Value; else null.
 */
fun <T, U, V> NetworkData<T>.zip2(other: NetworkData<U>, function: (T, U) -> V): V? = zip(this, other, function)

fun <T, U, V, W> NetworkData<T>.zip3(second: NetworkData<U>, third: NetworkData<V>, function: (T, U, V) -> W): W? =
    zip(this, second, third, function)

fun String?.hasContent(): Boolean = !isNullOrBlank()

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

inline fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? = ifBothNotNull(first, second, block)

fun formatDate(date: Date?): String? = date?.let { FormattingUtils.formatDate(it) }

fun BigDecimal.toAmountString(): String = FormattingUtils.formatAmount(this)

/**
 * Runs the block on the main thread: now when this is the main thread, else posted to it.
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

fun <T : Any> requireNotNullWith(value: T?, message: String): T = requireNotNull(value) { message }

fun String?.nonEmpty(): Boolean = !isNullOrEmpty()

fun String?.hasText(): Boolean = !isNullOrBlank()

fun BigDecimal.formatDecimal(): String = FormattingUtils.getDecimalFormat().format(this)

fun BigDecimal.amount(): String = FormattingUtils.formatAmount(this)

/**
 * True when the value, as text, holds the query (in any case).
 */
fun Any?.containsText(query: String?): Boolean = this?.toString()?.contains(query.orEmpty(), ignoreCase = true) ?: false

/**
 * The date moved by the amount in the Calendar field.
 */
fun Date.add(field: Int, amount: Int): Date = addToDate(this, field, amount)

fun <T> Collection<T>.containsAny(other: Collection<T>): Boolean = any { it in other }

fun <T> Collection<T>.intersects(other: Collection<T>): Boolean = containsAny(other)

fun isLoaded(data: NetworkData<*>?): Boolean = data is NetworkData.Value

fun <T> networkDataOf(value: T): NetworkData<T> = NetworkData.Value(value)

/**
 * The value, which may be null; a null is logged under the label.
 */
fun <T> checkedValue(value: T?, label: String?): T? = value.also { if (it == null) logWarning(null, label) }

fun <T> getOrNull(value: T?, label: String?): T? = checkedValue(value, label)

fun <T : Any> T?.nonNull(label: String): T = requireNotNullWith(this, label)

/**
 * The value as Serializable; null (logged under the label) when it is not one.
 */
fun Any?.asSerializable(label: String?): Serializable? = this as? Serializable ?: checkedValue(null, label)

fun BigDecimal?.toFormattedString(): String? = this?.let { FormattingUtils.getDecimalFormat(0, 2).format(it) }

fun String?.toBigDecimalValue(): BigDecimal? = FormattingUtils.parseAmount(this)

/**
 * Runs the block; what it throws is logged and dropped.
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        logError(e, e.message)
    }
}

fun BigDecimal.isPositive(): Boolean = signum() > 0

fun BigDecimal.isNegative(): Boolean = signum() < 0

fun BigDecimal?.isBelowZero(): Boolean = this != null && signum() < 0

/**
 * Nothing loaded yet (no data, or Null).
 */
fun isNotLoaded(data: NetworkData<*>?): Boolean = data == null || data is NetworkData.Null

fun String?.isEmailValid(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun Boolean.booleanToString(): String = toString()

/**
 * The simple name of the object's class.
 */
fun className(any: Any): String = any.javaClass.simpleName

fun List<ValidationError>?.toMessage(): String = FormattingUtils.formatValidationErrors(this)

/**
 * The items as a list that a picker keeps in its arguments.
 */
fun <T> List<T>.asItemArray(): ArrayList<T> = ArrayList(this)

/**
 * Runs the block with both images once both are there.
 */
inline fun <R> withBothImages(first: ByteArray?, second: ByteArray?, block: (ByteArray, ByteArray) -> R): R? =
    ifBothNotNull(first, second, block)
