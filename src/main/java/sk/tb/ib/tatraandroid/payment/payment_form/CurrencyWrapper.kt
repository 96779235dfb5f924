/*
 * Holds a currency's code and name, which can be passed in intents as Parcelable or Serializable.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CurrencyWrapper(
    val currencyCode: String,
    val currencyName: String,
) : Serializable, Parcelable
