package sk.tb.ib.tatraandroid.doc_uploader

import android.net.Uri
import java.io.InputStream
import sk.tb.mobapp.types.forms.controls.FileType

/**
 * A picked file: its name, where it was read from, its type, its size in bytes and its content.
 */
data class FileData(
    val name: String,
    val uri: Uri,
    val type: FileType,
    val size: Int,
    val stream: InputStream
)
