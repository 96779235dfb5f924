/*
 * Mutable settings that requestAppSettingsSave maps into the update request. That mapping never
 * reads biometricLoginEnabled, and dashboardWidgets cannot be reassigned.
 */
package sk.tb.ib.tatraandroid.settings.app

import sk.tb.ib.tatraandroid.model.DashboardItemsWrapper

data class OnlineAppSettings(
    var pushDelayed: Boolean,
    var biometricLoginEnabled: Boolean,
    var pinAuthorizationEnabled: Boolean,
    var balanceVisible: Boolean,
    var appOnBackgroundAllowed: Boolean,
    val dashboardWidgets: DashboardItemsWrapper
)
