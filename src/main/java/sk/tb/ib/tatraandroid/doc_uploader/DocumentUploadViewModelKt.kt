/*
 * Helpers for document upload that map a file extension or MIME type to a FileType, returning null
 * when nothing matches. They also read progress and resume data out of an UploadState, fold the
 * SCE and SCS types into ASICE and ASICS, and turn a form's UploadField into UploadRules. The
 * JvmName sets the Java-visible class name that holds these top-level functions.
 */
@file:JvmName("DocumentUploadViewModelKt")

package sk.tb.ib.tatraandroid.doc_uploader

import sk.tb.mobapp.types.forms.controls.FileType
import sk.tb.mobapp.types.forms.controls.UploadField
import strings.E

fun extensionToFileType(extension: String?): FileType? = parseExtension(extension)
fun mimeToFileType(mime: String?): FileType? = parseMimeType(mime)

fun getCurrentChunkIndex(state: UploadState): Int? = when (state) {
    is UploadState.Waiting -> state.continueData?.fileId
    is UploadState.Uploading -> state.fileId
    is UploadState.Success -> state.fileId
    is UploadState.Failure ->
        (state.error as? UploadChunkException)?.continueData?.fileId
}

/**
 * Success is always 1f; Waiting without resume data, or a Failure whose error is not an
 * UploadChunkException, reports 0f.
 */
fun getUploadProgress(state: UploadState): Float = when (state) {
    is UploadState.Waiting -> state.continueData?.progress ?: 0f
    is UploadState.Uploading -> state.progress
    is UploadState.Success -> 1f
    is UploadState.Failure ->
        (state.error as? UploadChunkException)?.continueData?.progress ?: 0f
}

fun isImageType(type: FileType): Boolean = type in listOf(FileType.JPEG, FileType.PNG, FileType.BMP)

/**
 * Matching is exact String equality, so case and spelling must match; three extensions give RAR,
 * two give BMP, and null or unknown input gives null.
 */
private fun parseExtension(extension: String?): FileType? = when (extension) {
    E.a(45400) -> FileType.PDF
    E.a(45403) -> FileType.DOC
    E.a(45393) -> FileType.DOCX
    E.a(45392) -> FileType.JPEG
    E.a(45399) -> FileType.PNG
    E.a(45398) -> FileType.RAR
    E.a(45387) -> FileType.RAR
    E.a(45386) -> FileType.RAR
    E.a(45405), E.a(45404) -> FileType.BMP
    E.a(45395) -> FileType.XLS
    E.a(45390) -> FileType.XLSX
    E.a(45401) -> FileType.P7S
    E.a(45394) -> FileType.ZIP
    E.a(45402) -> FileType.P7M
    E.a(45389) -> FileType.ASICE
    E.a(45388) -> FileType.ASICS
    E.a(45396) -> FileType.SCS
    E.a(45397) -> FileType.SCE
    E.a(45391) -> FileType.TIFF
    else -> null
}

/**
 * Unlike parseExtension, there is no MIME entry for SCS or SCE, so those types come only from
 * extensions.
 */
private fun parseMimeType(mime: String?): FileType? = when (mime) {
    E.a(45420) -> FileType.PDF
    E.a(45410) -> FileType.DOC
    E.a(45417) -> FileType.DOCX
    E.a(45423) -> FileType.JPEG
    E.a(45414) -> FileType.PNG
    E.a(45415), E.a(45408) -> FileType.BMP
    E.a(45422) -> FileType.TIFF
    E.a(45412) -> FileType.XLS
    E.a(45406) -> FileType.XLSX
    E.a(45411) -> FileType.P7S
    E.a(45418) -> FileType.ZIP
    E.a(45407) -> FileType.P7M
    E.a(45416) -> FileType.ASICE
    E.a(45413) -> FileType.ASICS
    E.a(45421), E.a(45419), E.a(45409) -> FileType.RAR
    else -> null
}

/**
 * Order and duplicates are kept: [SCE, PDF, ASICE] becomes [ASICE, PDF, ASICE].
 */
fun normalizeFileTypes(types: List<FileType>): List<FileType> =
    types.map { type ->
        when (type) {
            FileType.SCE -> FileType.ASICE
            FileType.SCS -> FileType.ASICS
            else -> type
    }
}

/**
 * jpegQuality scales the compression quality by 100 and truncates, so 0.5 gives 50; missing
 * compression settings give 100 and a null maxImageDimension.
 */
fun UploadField.toUploadRules() = UploadRules(
    authToken = target,
    minFiles = minFilesInDocument,
    maxFiles = maxFilesInDocument,
    maxFileSize = maxFileSize,
    maxTotalSize = maxDocumentSize,
    chunkSize = maxChunkSize,
    maxImageDimension = imageCompression?.maxSize,
    jpegQuality = imageCompression?.quality?.times(100)?.toInt() ?: 100,
    allowedTypes = allowedFileTypes.map { it.fileType },
)
