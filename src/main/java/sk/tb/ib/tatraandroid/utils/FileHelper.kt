package sk.tb.ib.tatraandroid.utils

import java.io.File

object FileHelper {

    /**
     * Deletes the folder with all that it holds.
     */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean = dir?.deleteRecursively() ?: false
}
