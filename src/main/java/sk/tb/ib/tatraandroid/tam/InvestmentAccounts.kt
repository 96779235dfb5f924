package sk.tb.ib.tatraandroid.tam

import sk.tb.mobapp.investment.types.InvestmentAccount
import sk.tb.mobapp.investment.types.ProductType

/**
 * A TAM saving contract (the server names the account's product type), as opposed to a lump-sum
 * investment.
 */
fun InvestmentAccount.isSavingAccount(): Boolean = accountType == ProductType.SAVING.name
