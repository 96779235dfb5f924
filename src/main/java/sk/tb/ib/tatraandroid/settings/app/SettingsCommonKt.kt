/*
 * Maps a stored language or a Locale to a SettingsLanguage. The stored-language lookup throws when
 * nothing matches, while the locale mapping falls back to English.
 */
@file:JvmName("SettingsCommonKt")

package sk.tb.ib.tatraandroid.settings.app

import java.util.Locale

import sk.tb.ib.tatraandroid.service.AppSettingsService

import strings.E

fun resolveSettingsLanguage(service: AppSettingsService): SettingsLanguage =
    SettingsLanguage.entries
        .firstOrNull { it.code == service.language.code }
        ?: throw IllegalStateException(E.a(2690) + service.language.code + E.a(2691))

/**
 * Any locale language other than "sk", for example "cs", yields ENGLISH.
 */
fun languageFromLocale(locale: Locale): SettingsLanguage =
    if (locale.language == SettingsLanguage.SLOVAK.code) SettingsLanguage.SLOVAK else SettingsLanguage.ENGLISH
