/*
 * Bundles a payer's items and title; isForPayer compares payers through PayerBase.isEqualTo, not
 * equals.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import java.io.Serializable
import sk.tb.ib.tatraandroid.model.PayerBase

data class BMailListWrapper(
    private val payer: PayerBase,
    val items: List<BMailItem>,
    val title: String?,
) : Serializable {

    fun isForPayer(payer: PayerBase): Boolean {
        return this.payer.isEqualTo(payer)
    }
}
