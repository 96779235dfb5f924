/*
 * Top-level helpers for the payment form: launching the scanner and reading back its result,
 * finishing a fixed set of payment activities, and checking and formatting typed account numbers.
 * Most checks first reduce the input with IbanUtils.compact or normalizeAccountText and then match
 * a pattern. isValidIban also requires IbanUtils.isValid, while matchesIbanFormat checks the
 * pattern alone.
 */
@file:JvmName("CommonKt")

package sk.tb.ib.tatraandroid.payment.payment_form

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.PaymentChallengeActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ifBothNotNull
import sk.tb.ib.tatraandroid.common.replaceSoftHyphens
import sk.tb.ib.tatraandroid.common.stripHtmlTags
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.payment.types.PrefilledPayment
import sk.tb.mobapp.types.common.movements.Iban
import strings.E

/**
 * Calls onResult only for RESULT_OK with both extras present; a cancelled scan or a missing extra
 * gives no callback at all.
 */
fun handleScannerResult(resultCode: Int, data: Intent?, onResult: (ScannerData) -> Unit) {
    if (resultCode == Activity.RESULT_OK) {
        val scanResult = data?.getStringExtra(E.a(63354))
        val scanFormat = data?.getStringExtra(E.a(63355))
        ifBothNotNull(scanResult, scanFormat) { value, _ ->
            onResult(ScannerData(value, scanFormat))
        }
    }
}

/**
 * Passes the four payment activity classes to the application's finishActivities; the cast throws
 * if the application is not a TatraApp.
 */
fun registerPaymentActivities(activity: BaseActivity) {
    (activity.application as TatraApp).finishActivities(
        setOf(
            PaymentChallengeActivity::class.java,
            PaymentActivity::class.java,
            PaymentConfirmActivity::class.java,
            PaymentLsSetupActivity::class.java
        )
    )
}

/**
 * The analytics event is logged before the launch, and the result returns through onActivityResult
 * under requestId.
 */
fun BaseActivity.startScanner(requestId: Int, reportEvent: String, useCamera: Boolean = false) {
    analytics.trackEvent(reportEvent)
    startActivityForResult(
        if (useCamera) {
            TatraScannerActivity.newCameraIntent(this)
        } else {
            TatraScannerActivity.newIntent(this)
        },
        requestId
    )
}

/**
 * Null and strings failing isValidIban come back unchanged.
 */
fun String?.formatIban(): String? {
    return if (this != null && isValidIban()) {
        FormattingUtils.formatIban(this).toString()
    } else {
        this
    }
}

@Composable
fun String.formatIbanText(): String {
    return if (isValidIban()) {
        stringToAnnotatedString(FormattingUtils.formatIban(this)).toString()
    } else {
        this
    }
}

/**
 * When the cleaned text does not fit the IBAN pattern, the original string with only soft hyphens
 * replaced is returned, so its lowercase letters and spaces survive.
 */
internal fun String.normalizeIbanInput(): String {
    val cleaned = this.normalizeAccountText()
    return if (cleaned.matchesIbanFormat()) {
        cleaned
    } else {
        replaceSoftHyphens()
    }
}

// Uppercases ASCII letters and drops spaces and control characters.
internal fun String.normalizeAccountText(): String {
    return buildString {
        this@normalizeAccountText.forEach { char ->
            when {
                // Subtracting 32 maps ASCII lowercase to uppercase, for example 'a' (97) to 'A'
                // (65); letters outside ASCII, such as 'ä', stay as they are.
                char.code in 'a'.code..'z'.code -> append((char.code - 32).toChar())
                char.code > 32 -> append(char)
            }
        }
    }.stripHtmlTags()
}

/**
 * The pattern is matched against the raw string without normalizing, and IBAN-shaped input is
 * ruled out first.
 */
internal fun String.isDomesticAccount(): Boolean {
    return !matchesIbanFormat() && Regex(E.a(63357)).matches(this)
}

/**
 * Normalizing first lets lowercase and spaced input count, but the result must also not contain
 * one fixed substring.
 */
internal fun String.isCompleteIban(): Boolean {
    val cleaned = normalizeIbanInput()
    return cleaned.matchesIbanFormat() && !cleaned.contains(E.a(63362))
}

/**
 * The pattern sees the compacted text while IbanUtils.isValid gets the original; the && skips
 * isValid when the pattern fails.
 */
internal fun String.isValidIban(): Boolean {
    return Regex(E.a(63365)).matches(IbanUtils.compact(this)) && IbanUtils.isValid(this)
}

internal fun String.isInvalidFormat(): Boolean {
    return !Regex(E.a(63372)).matches(this)
}

internal fun String.matchesIbanFormat(): Boolean {
    val compactInput = IbanUtils.compact(this)
    val supportedIbanPattern = Regex(E.a(63360))
    return supportedIbanPattern.matches(compactInput)
}

/**
 * A null Iban yields a fixed fallback string instead of null.
 */
fun Iban?.string(): String = this?.value ?: E.a(63373)

fun String.isIban(): Boolean = IbanUtils.isIban(this)

// Two letters of a country code at the start, as an IBAN has; for example "AT61..." but not "1234/0900".
fun String.looksLikeIban(): Boolean {
    val compactInput = IbanUtils.compact(this)
    // Needs at least three characters after compacting, so "SK" alone is false while "SK1" is
    // true.
    return compactInput.length > 2 && compactInput[0].isLetter() && compactInput[1].isLetter()
}

// A foreign account number that is not an IBAN: letters and digits only, up to 34 of them.
fun String.isForeignAccountNumber(): Boolean = !looksLikeIban() && isValidAccountNumber(this)

/**
 * Input is normalized first, so "de 89" becomes "DE89" and passes, while an empty result fails.
 */
fun isValidAccountNumber(value: String): Boolean = Regex("[A-Z0-9]{1,34}").matches(normalizeAccountNumber(value))

fun isIbanAccount(value: String): Boolean = value.isValidIban()

fun normalizeAccountNumber(value: String): String = value.normalizeAccountText()

// A SWIFT (BIC) code has 8 or 11 characters: bank, country, location and an optional branch.
fun isInvalidSwift(value: String): Boolean = !Regex("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?").matches(value.trim().uppercase())

fun PrefilledPayment.toPaymentExtras(store: AppDataStore): PaymentData = prefilledPaymentToData(this, store)
