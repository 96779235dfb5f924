/*
 * Wraps one Payment2Country so it can travel in intents or bundles as Parcelable or Serializable.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment2.types.Payment2Country
import java.io.Serializable

@Parcelize
data class CountryWrapper(
    val country: Payment2Country
) : Parcelable, Serializable
