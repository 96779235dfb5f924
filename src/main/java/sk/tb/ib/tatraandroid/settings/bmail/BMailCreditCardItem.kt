/*
 * Wraps a credit-card BMail criterion as a BMailItem; toString embeds the criterion's own text.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2

import strings.E

data class BMailCreditCardItem(val criterion: BMailForCcCriterion2) : BMailItem() {
    override fun toString(): String =
        E.a(36512) + criterion + E.a(36513)
}
