/*
 * Holds the resource ids for one wizard page: its image, title and description.
 */
package sk.tb.ib.tatraandroid.parent_section

import java.io.Serializable

data class WizardScreenPage(
    val imageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int
) : Serializable
