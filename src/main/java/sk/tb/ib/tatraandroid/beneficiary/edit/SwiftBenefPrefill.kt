/*
 * Holds a prefill for a SWIFT beneficiary field, either plain text or a payee bank address. Both
 * cases are Serializable, and the sealed interface keeps matching on them exhaustive.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import java.io.Serializable
import strings.E

sealed interface SwiftBenefPrefill: Serializable {
    data class Simple(val value: String) : SwiftBenefPrefill {
        override fun toString(): String {
            return E.a(59786) + value + E.a(59787)
        }
    }

    data class BankAddress(val bankAddress: sk.tb.mobapp.payee.type.BankAddress) : SwiftBenefPrefill {
        override fun toString(): String {
            return E.a(28399) + bankAddress + E.a(28400)
        }
    }
}
