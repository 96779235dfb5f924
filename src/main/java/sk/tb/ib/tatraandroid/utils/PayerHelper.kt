package sk.tb.ib.tatraandroid.utils

import sk.tb.ib.tatraandroid.model.PayerBase

/**
 * Picks among the payers of a list.
 */
object PayerHelper {

    /**
     * The default account of the list, else its first payer.
     */
    @JvmStatic
    fun getDefaultPayer(payers: List<PayerBase>?): PayerBase? =
        payers?.firstOrNull { it.type == PayerBase.Type.ACCOUNT && it.account.isIsDefault }
            ?: payers?.firstOrNull()
}
