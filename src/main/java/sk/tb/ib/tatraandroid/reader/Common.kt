package sk.tb.ib.tatraandroid.reader

import android.content.ContentResolver
import android.provider.Settings
import sk.tb.ib.tatraandroid.TatraApp
import strings.E

/**
 * Reads one Settings.Secure string, by default through the application context's content resolver.
 */
fun getAndroidId(): String = getAndroidId(TatraApp.appContext().contentResolver)

fun getAndroidId(resolver: ContentResolver): String =
    Settings.Secure.getString(resolver, E.a(22593))
