package sk.tb.ib.tatraandroid.model

import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.settings.types.UserSettings

/**
 * A payer with the user's settings, which the payer picker shows it by.
 */
class PayerWithUserSettings(val payer: PayerBase, val settings: UserSettings?) {

    constructor(account: AccountBalanceBase, settings: UserSettings?) : this(PayerBase(account), settings)

    constructor(card: Card, settings: UserSettings?) : this(PayerBase(card), settings)
}
