package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment2.types.Payment2Bank
import sk.tb.mobapp.payment2.types.Payment2Country

@Parcelize
sealed class SwiftInput : Parcelable {

	abstract val accountNumber: String
	abstract val name: String
	abstract val isValid: Boolean

	/**
	 * Keyboard and BicByIban carry no bank details, so they return null.
	 */
	fun toBankDetailsFormData(): BankDetailsFormData? = when (this) {
		is PickedList -> BankDetailsFormPickerData(
			country,
			bank,
		)
		is PickedManually -> BankDetailsFormManualData(
			address.name,
			address.street,
			address.city,
			address.country,
		)
		else -> null
	}

	/**
	 * isValid defaults to false in every subtype, so callers must pass true explicitly.
	 */
	@Parcelize
	data class Keyboard(
		override val accountNumber: String,
		override val name: String,
		override val isValid: Boolean = false,
	) : SwiftInput()

	@Parcelize
	data class BicByIban(
		override val accountNumber: String,
		override val name: String,
		override val isValid: Boolean = false,
		val bankCode: String,
		val iban: String,
	) : SwiftInput()

	@Parcelize
	data class PickedList(
		override val accountNumber: String,
		override val name: String,
		override val isValid: Boolean = false,
		val country: Payment2Country,
		val bank: Payment2Bank,
	) : SwiftInput()

	@Parcelize
	data class PickedManually(
		override val accountNumber: String,
		override val name: String,
		override val isValid: Boolean = false,
		val address: SwiftAddress,
	) : SwiftInput()
}
