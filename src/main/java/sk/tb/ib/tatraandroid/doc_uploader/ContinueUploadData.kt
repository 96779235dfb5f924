package sk.tb.ib.tatraandroid.doc_uploader

/**
 * Resume point: the server's file and the chunk index to continue from.
 */
data class ContinueUploadData(val fileId: Int, val chunkIndex: Int, val progress: Float)
