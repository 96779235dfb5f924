/*
 * Describes one wizard run: its texts and analytics names, an optional skip key, the pages to show
 * and what to do on finishing.
 */
package sk.tb.ib.tatraandroid.parent_section

import java.io.Serializable

data class WizardInstructions(
    val toolbarTitle: String,
    val screenName: String,
    val eventName: String,
    val skipKey: WizardScreenSkipKey?,
    val pages: List<WizardScreenPage>,
    val onFinished: (WizardActivity) -> Unit
) : Serializable
