/*
 * Enum of the app's languages, each with a code, a country and a string resource for its display
 * name. It implements Serializable, and its companion builds display items and resolves codes.
 */
package sk.tb.ib.tatraandroid.settings.app

import android.content.Context

import androidx.annotation.StringRes

import java.io.Serializable

import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.common.extensions.string

enum class SettingsLanguage(
    val code: String,
    private val country: String,
    @StringRes private val nameResId: Int
) : Serializable {
    SLOVAK("sk", "SK", R.string.language_slovak),
    ENGLISH("en", "GB", R.string.language_english);

    fun getLocalizedName(context: Context): String = context.string(nameResId)

    /**
     * Joins code and country with a hyphen, so SLOVAK gives "sk-SK".
     */
    fun getLocaleTag(): String = "${code}-${country}"

    fun isSlovak(): Boolean = code == "sk"

    companion object {
        /**
         * Builds one item per entry, in declaration order, each with its localized name.
         */
        fun getLanguageItems(context: Context) = SettingsLanguage.entries.map {
            SettingsLanguageItem(
                it,
                context.string(it.nameResId)
            )
        }.toList()

        /**
         * An unknown code falls back to ENGLISH, unlike resolveSettingsLanguage, which throws.
         */
        fun fromCode(code: String): SettingsLanguage =
            SettingsLanguage.entries.firstOrNull { it.code == code } ?: ENGLISH
    }
}
