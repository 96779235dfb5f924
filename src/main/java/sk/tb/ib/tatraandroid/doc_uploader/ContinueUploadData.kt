package sk.tb.ib.tatraandroid.doc_uploader

/**
 * Resume point; offset is read as the chunk index to continue from.
 */
data class ContinueUploadData(val offset: Int, val chunkCount: Int, val progress: Float)
