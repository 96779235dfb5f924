/*
 * Pairs a RadioButtonWithLabel with an optional companion view and the SpendingModifyAllowedType
 * it stands for. setVisible shows or hides both views together. equals and hashCode compare all
 * three properties, so two wrappers holding the same objects count as equal in sets and maps.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import android.view.View
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingModifyAllowedType
import strings.E

class RuleRadioButtonWrapper(
    val radioButton: RadioButtonWithLabel,
    private val view: View?,
    val allowedType: SpendingModifyAllowedType
) {
    fun setVisible(visible: Boolean) {
        radioButton.visibleIf(visible)
        // A null companion view is skipped, so only the radio button changes.
        view?.visibleIf(visible)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleRadioButtonWrapper) return false

        if (radioButton != other.radioButton) return false
        if (view != other.view) return false
        if (allowedType != other.allowedType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radioButton.hashCode()
        // A null view adds 0. Each field is folded in with the usual 31 multiplier, matching the
        // three fields that equals checks.
        result = 31 * result + (view?.hashCode() ?: 0)
        result = 31 * result + allowedType.hashCode()
        return result
    }

    override fun toString(): String {
        return E.a(54103) + radioButton + E.a(54104) + view + E.a(54105) + allowedType + E.a(54106)
    }
}
