package sk.tb.ib.tatraandroid.injection

import java.io.File

/**
 * The crash reports that the app keeps, one file each in its folder; the debug notification
 * offers them while there are any.
 */
class CrashReports(private val folder: File) {

    fun hasReports(): Boolean = folder.list()?.isNotEmpty() == true
}
