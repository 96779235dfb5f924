package sk.tb.ib.tatraandroid.doc_uploader

import sk.tb.mobapp.types.forms.controls.FileType

/**
 * The limits of an upload: sizes in bytes, the longer side of an image in pixels and the JPEG
 * quality in percent. authToken is the target the server gave the upload.
 */
data class UploadRules(
    val authToken: String,
    val minFiles: Int,
    val maxFiles: Int,
    val maxFileSize: Long,
    val maxTotalSize: Long,
    val chunkSize: Int,
    val maxImageDimension: Double?,
    val jpegQuality: Int,
    val allowedTypes: List<FileType>,
)
