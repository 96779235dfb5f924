/*
 * Pairs a file with its upload state; filePath never returns null.
 */
package sk.tb.ib.tatraandroid.doc_uploader

import strings.E

data class DocumentData(val file: FileData, val state: UploadState) {
    val filePath: String get() = file.uri.path ?: E.a(1006)
}
