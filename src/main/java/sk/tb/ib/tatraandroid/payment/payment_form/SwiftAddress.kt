/*
 * Parcelable bank address; SwiftInput.PickedManually carries one and copies its four fields into
 * manual bank-details form data.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment2.types.Payment2Country

@Parcelize
data class SwiftAddress(
	val name: String,
	val street: String,
	val city: String?,
	val country: Payment2Country?,
) : Parcelable
