/*
 * Lists the keys under which a wizard is remembered as already seen.
 */
package sk.tb.ib.tatraandroid.parent_section

enum class WizardScreenSkipKey {
    PARENT_SECTION
}
