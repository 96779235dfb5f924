/*
 * Wraps one BMailForAccountCriterion as a BMailItem. Equality and hash code depend only on that
 * criterion, so two items with equal criteria count as the same.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import strings.NativeReporter

class BMailAccountItem(criterion: BMailForAccountCriterion) : BMailItem() {
    /**
     * This can be set only inside this class. Because hashCode reads it, changing it while the
     * item sits in a hash set or map would leave the item in the wrong bucket.
     */
    var criterion: BMailForAccountCriterion = criterion
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BMailAccountItem) return false
        if (criterion != other.criterion) return false

        return true
    }

    override fun hashCode(): Int {
        return criterion.hashCode()
    }

    override fun toString(): String = NativeReporter.string(48245) + criterion + NativeReporter.string(48246)
}
