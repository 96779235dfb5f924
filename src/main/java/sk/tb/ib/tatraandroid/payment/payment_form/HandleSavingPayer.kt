/*
 * When the payer is a saving account, checks the addressee against the ibans that account may pay
 * to, taken from the store balance. A mismatching addressee is cleared. With no addressee and no
 * other saving systems, the account itself is selected as recipient.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.mobapp.types.common.movements.Iban

import strings.E

fun handleSavingPayer(model: PaymentUiModel, activity: PaymentActivity) {
	val payer = model.payer.value
	if (payer?.isSavingAccount == true) {
		val account = payer as PayerBaseV2.Account
		val payerAccount = account.balance
		val balance = activity.store.accountBalanceById(account.balance.accountId)
		// An account id unknown to the store leaves the form untouched.
		if (balance != null) {
			// The account's own iban plus the ibans of its other saving systems
			val correctIbans = ArrayList<Iban?>(
				listOf<Iban>(
					balance.iban
				)
			)
			// Example: if the payer's iban is P and the saving systems hold P and B, only B is
			// appended after the balance iban; systems without an iban are dropped.
			correctIbans += balance.savingSystems?.filter { it.iban != payerAccount.iban }
				?.mapNotNull { it.iban } ?: emptyList<Iban?>()
			val addressee = model.addressee.value
			if (addressee != null) {
				if (!correctIbans.contains(addressee.toIban())) {
					activity.clearAddresseeFields(addressee, model)
					model.accountNumber.setText(E.a(70763))
				}
			} else {
				val list = balance.savingSystems?.filter { it.iban != payerAccount.iban } ?: emptyList()
				if (list.isEmpty()) {
					activity.addresseeSelected(
						Addressee.recipientFromAccount(balance.accountId),
						true,
						model
					)
				}
			}
		}
	}
}
