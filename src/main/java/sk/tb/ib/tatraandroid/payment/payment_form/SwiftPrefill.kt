/*
 * Closed set of prefill shapes for a SWIFT field: a plain string, a Payment2BankPrefill, or a
 * payee BankAddress.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable
import sk.tb.mobapp.payment2.types.Payment2BankPrefill

/**
 * Java serialization throws NotSerializableException if a wrapped address type is not itself
 * serializable.
 */
sealed interface SwiftPrefill : Serializable {

	data class Simple(val value: String) : SwiftPrefill

	data class BankAddress(val address: Payment2BankPrefill) : SwiftPrefill

	data class BankAddressBenef(val address: sk.tb.mobapp.payee.type.BankAddress) : SwiftPrefill
}
