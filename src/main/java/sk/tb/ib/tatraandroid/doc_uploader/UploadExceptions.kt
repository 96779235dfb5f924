package sk.tb.ib.tatraandroid.doc_uploader

import java.util.concurrent.CancellationException

/**
 * A chunk that failed; continueData tells where a retry resumes.
 */
class UploadChunkException(val continueData: ContinueUploadData) : Exception()

/**
 * Cancels the upload of a document that was removed.
 */
class FileDeletedException : CancellationException()

/**
 * Cancels an upload that a new upload of the same file replaces.
 */
class DuplicateUploadException : CancellationException()
