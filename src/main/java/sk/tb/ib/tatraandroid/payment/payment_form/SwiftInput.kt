package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment2.types.Payment2Bank
import sk.tb.mobapp.payment2.types.Payment2Country

@Parcelize
sealed class SwiftInput : Parcelable {

	/**
	 * What the SWIFT field shows: the code, or the bank's name for a bank entered by hand.
	 */
	abstract val value: String
	abstract val swift: String
	abstract val swiftInvalid: Boolean

	/** The account number that the SWIFT input was given for (a manually picked bank: its name). */
	val name: String
		get() = when (this) {
			is Keyboard -> accountNumber
			is BicByIban -> iban
			is PickedList -> accountNumber
			is PickedManually -> bank
		}

	/**
	 * Keyboard and BicByIban carry no bank details, so they return null.
	 */
	fun toBankDetailsFormData(): BankDetailsFormData? = when (this) {
		is PickedList -> BankDetailsFormPickerData(
			country,
			bank,
		)
		is PickedManually -> BankDetailsFormManualData(
			bankDetails.name,
			bankDetails.street,
			bankDetails.city,
			bankDetails.country,
			swift,
		)
		else -> null
	}

	/**
	 * swiftInvalid defaults to false in every subtype, so callers must pass true explicitly.
	 */
	@Parcelize
	data class Keyboard(
		override val swift: String,
		val accountNumber: String,
		override val swiftInvalid: Boolean = false,
	) : SwiftInput() {
		override val value get() = swift
	}

	@Parcelize
	data class BicByIban(
		override val swift: String,
		val iban: String,
		val countryCode: String?,
		override val swiftInvalid: Boolean = false,
	) : SwiftInput() {
		override val value get() = swift
	}

	@Parcelize
	data class PickedList(
		override val swift: String,
		val accountNumber: String,
		override val swiftInvalid: Boolean = false,
		val country: Payment2Country,
		val bank: Payment2Bank,
	) : SwiftInput() {
		override val value get() = swift
	}

	@Parcelize
	data class PickedManually(
		val bank: String,
		override val swift: String,
		override val swiftInvalid: Boolean = false,
		val bankDetails: SwiftAddress,
	) : SwiftInput() {
		override val value get() = bank
	}
}
