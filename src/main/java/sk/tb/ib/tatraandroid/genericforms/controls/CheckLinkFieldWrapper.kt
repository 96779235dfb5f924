/*
 * Copies a CheckLinkField under the same id, keeps a reference to it, and adds a changeable flag.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.mobapp.types.forms.controls.CheckLinkField

class CheckLinkFieldWrapper(val original: CheckLinkField, var flag: Boolean = false)
    : CheckLinkField(original.id) {

    /**
     * Copies state, action, label and visibility, required and analytics settings.
     */
    init {
        this.isChecked = original.isChecked
        this.action = original.action
        this.label = original.label
        this.isHidden = original.isHidden
        this.isRequiredField = original.isRequiredField
        this.isInAnalytics = original.isInAnalytics

        // Adds each constraint one at a time through addConstraint, keeping their order.
        original.constraints.forEach {
            addConstraint(it)
        }
    }
}
