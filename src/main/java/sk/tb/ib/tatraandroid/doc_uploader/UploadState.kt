package sk.tb.ib.tatraandroid.doc_uploader

/**
 * Where a document's upload stands. fileId is the server's id of the file once it is created.
 */
sealed class UploadState {

    data class Waiting(val continueData: ContinueUploadData? = null) : UploadState()

    data class Uploading(val fileId: Int? = null, val progress: Float = 0f) : UploadState()

    data class Success(val fileId: Int) : UploadState()

    data class Failure(val error: Exception) : UploadState()
}
