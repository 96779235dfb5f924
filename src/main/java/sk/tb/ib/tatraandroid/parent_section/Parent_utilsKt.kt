/*
 * Launches the parent-section introduction wizard, passing it a toolbar title, tracking names, a
 * skip key and four fixed pages. The finish callback hands the wizard activity to the caller's
 * onSkip and then closes that activity, so the caller does not finish it itself.
 */
package sk.tb.ib.tatraandroid.parent_section

import android.app.Activity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.common.extensions.string
import strings.E

/**
 * Each page pairs a drawable with heading and description string resources. The list is private,
 * so only this launcher uses it.
 */
private val wizardPages = listOf(
    WizardScreenPage(
        R.drawable.new_parent_wz1,
        strings2.R.string.page_heading_wizard_parent_section_1,
        strings2.R.string.page_description_wizard_parent_section_1,
    ),
    WizardScreenPage(
        R.drawable.new_parent_wz2,
        strings2.R.string.page_heading_wizard_parent_section_2,
        strings2.R.string.page_description_wizard_parent_section_2,
    ),
    WizardScreenPage(
        R.drawable.new_parent_wz3,
        strings2.R.string.page_heading_wizard_parent_section_3,
        strings2.R.string.page_description_wizard_parent_section_3,
    ),
    WizardScreenPage(
        R.drawable.new_parent_wz4,
        strings2.R.string.page_heading_wizard_parent_section_4,
        strings2.R.string.page_description_wizard_parent_section_4
    )
)

fun BaseActivity.startParentSectionWizard(onSkip: (activity: Activity) -> Unit) {
    WizardActivity.start(
        activity = this,
        instructions = WizardInstructions(
            toolbarTitle = string(strings2.R.string.title_wizard_parent_section),
            screenName = E.a(6133),
            eventName = E.a(6134),
            skipKey = WizardScreenSkipKey.PARENT_SECTION,
            pages = wizardPages,
            onFinished = {
                onSkip(it)
                it.finish()
            }
        )
    )
}
