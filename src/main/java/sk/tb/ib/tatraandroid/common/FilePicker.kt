package sk.tb.ib.tatraandroid.common

import android.app.Activity
import android.content.Intent

/**
 * The request code under which the picked files come back to the activity's onActivityResult
 * (DocumentUploadActivity's FILE_REQUEST_CODE).
 */
private const val FILES_REQUEST_CODE = 161

/**
 * Opens the system's picker of openable files of any type (the screen checks the picked types);
 * more than one file can be picked when allowMultiple is set.
 */
@Suppress("DEPRECATION")
fun Activity.startFilesActivity(allowMultiple: Boolean) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("*/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
    startActivityForResult(intent, FILES_REQUEST_CODE)
}
