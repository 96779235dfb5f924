/*
 * Holds optional values that prefill the beneficiary form, and is Serializable so it can be passed
 * as one object. Every field has a default, so callers set only what they know.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import java.io.Serializable
import sk.tb.mobapp.payee.type.BeneficiaryAddress
import sk.tb.mobapp.payee.type.PayeeId
import strings.E

/**
 * Values to prefill into the beneficiary form.
 */
data class BeneficiaryFormPrefill(
    val payeeId: PayeeId? = null,
    val accountNumber: String? = null,
    val bankCode: String? = null,
    val name: String? = null,
    val address: BeneficiaryAddress? = null,
    val swiftPrefill: SwiftBenefPrefill? = null,
    val prefilled: Boolean = false,
    val alias: String? = null,
) : Serializable {
    /**
     * Builds the text by joining E.a fragments with the field values in declaration order.
     */
    override fun toString(): String {
        return E.a(50715) + payeeId + E.a(50716) + accountNumber + E.a(50717) + bankCode + E.a(50718) + name +
            E.a(50719) + address + E.a(50720) + swiftPrefill + E.a(50721) + prefilled + ", alias=" + alias + E.a(50722)
    }
}
