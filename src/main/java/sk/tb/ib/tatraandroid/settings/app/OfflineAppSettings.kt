/*
 * Mutable holder for language, balance-visibility and PIN flags.
 */
package sk.tb.ib.tatraandroid.settings.app

data class OfflineAppSettings(
    var language: SettingsLanguage,
    var showBalance: Boolean,
    var pinEnabled: Boolean
)
