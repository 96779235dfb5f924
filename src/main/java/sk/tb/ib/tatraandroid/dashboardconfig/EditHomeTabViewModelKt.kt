/*
 * Maps a CustomMenuButton to the first CustomHomeTab entry holding it, and first throws
 * NoSuchElementException when none matches.
 */
package sk.tb.ib.tatraandroid.dashboardconfig

import sk.tb.mobapp.settings.types.masettings.CustomMenuButton

fun fromMenuButton(button: CustomMenuButton): CustomHomeTab {
    return CustomHomeTab.entries.first { it.menuButton == button }
}
