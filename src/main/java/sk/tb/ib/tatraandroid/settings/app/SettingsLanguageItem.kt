package sk.tb.ib.tatraandroid.settings.app

import java.io.Serializable

/**
 * A language offered in a picker, shown by its localized name.
 */
data class SettingsLanguageItem(
    val language: SettingsLanguage,
    val name: String
) : Serializable {
    override fun toString(): String = name
}
