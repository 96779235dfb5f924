/*
 * Holds the bank details form's input state, one StringInput per field. BIC, bank name and address
 * are each limited to 35 characters and to the same allowed-character set. Name, IBAN and country
 * use the StringInput defaults.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.Validate
import sk.tb.ib.tatraandroid.tbds.common.allowedChars
import sk.tb.ib.tatraandroid.tbds.common.maxLength

import strings.E

data class BankDetailsFormUiModel(
    val name: StringInput = StringInput(),
    val iban: StringInput = StringInput(),
    val bic: StringInput = StringInput(
        validators = arrayOf(Validate.maxLength(35), Validate.allowedChars(E.a(41934))),
    ),
    val bankName: StringInput = StringInput(
        validators = arrayOf(Validate.maxLength(35), Validate.allowedChars(E.a(41934))),
    ),
    val address: StringInput = StringInput(
        validators = arrayOf(Validate.maxLength(35), Validate.allowedChars(E.a(41934))),
    ),
    val country: StringInput = StringInput()
)
