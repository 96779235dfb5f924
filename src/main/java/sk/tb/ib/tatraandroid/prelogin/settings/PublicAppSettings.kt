/*
 * Holds the selected language in a mutable holder that can be loaded from the app settings service
 * and copied. A screen can then keep a working copy and compare it with the loaded value by
 * language code.
 */
package sk.tb.ib.tatraandroid.prelogin.settings

import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.settings.app.SettingsLanguage
import sk.tb.ib.tatraandroid.settings.app.resolveSettingsLanguage
import strings.E

class PublicAppSettings(
    var language: SettingsLanguage
) {
    constructor(appSettingsService: AppSettingsService) : this(resolveSettingsLanguage(appSettingsService))

    /**
     * Returns a new holder with the same language, so reassigning language on the copy leaves this
     * one unchanged.
     */
    fun copy() = PublicAppSettings(language)

    // Two settings are equal when they select the same language code
    override fun equals(other: Any?): Boolean =
        other is PublicAppSettings && language.code == other.language.code

    override fun hashCode(): Int = language.hashCode()

    override fun toString(): String = E.a(3426) + language.code + E.a(3427)
}
