/*
 * Lets a user pick documents, checks them against UploadRules, uploads them to the server in
 * chunks and then asks the server to verify the uploaded set. Picked URIs go through readFileData,
 * which works out the file type, resizes and re-encodes images, buffers the content in memory and
 * checks the size limits. Accepted files enter the documents map as Waiting. startNextUpload hands
 * waiting documents to uploadFile or continueChunkUpload, and each runs as a job that creates the
 * file, sends its chunks and marks the document Success or Failure. The documents map is the
 * shared state that the UI and every count and check read, and each job's finally step calls
 * startNextUpload again so the queue keeps draining.
 */
package sk.tb.ib.tatraandroid.doc_uploader

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.text.DecimalFormat
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.Job
import kotlinx.coroutines.yield

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.common.launchJob
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.types.forms.controls.CreateFileRequest
import sk.tb.mobapp.types.forms.controls.CreateFileResponse
import sk.tb.mobapp.types.forms.controls.FileType
import sk.tb.mobapp.types.forms.controls.UploadChunkRequest
import sk.tb.mobapp.types.forms.controls.UploadChunkResponse
import sk.tb.mobapp.types.forms.controls.VerifyUploadRequest
import sk.tb.mobapp.types.forms.controls.VerifyUploadResponse

import strings.E

class DocumentUploadViewModel(wrapper: RestApiWrapper, private val rules: UploadRules) : ViewModel() {
    private val service = DocumentUploadService(wrapper, rules.authToken)

    /**
     * One coroutine job per document, keyed by filePath, so a document's running work can be
     * cancelled when it is removed or uploaded again.
     */
    private val jobs = linkedMapOf<String, Job>()
    /**
     * True from the start of uploadFile until its createFile call returns or fails. While it is
     * set, startNextUpload starts nothing, so file creation requests go out one at a time.
     */
    private val uploadInProgress = AtomicBoolean(false)
    /**
     * Used only by warnFileSize.
     */
    private val sizeFormat = DecimalFormat(E.a(56635))

    val loading = MutableLiveData(false)
    val warnings = MutableLiveData<WarningMessage?>()
    val verifyResult = MutableLiveData<NetworkData<VerifyUploadResponse>>()
    /**
     * Keyed by filePath. The Compose snapshot map lets the UI observe state changes, and all
     * counts and checks read from it.
     */
    val documents: SnapshotStateMap<String, DocumentData> = SnapshotStateMap()

    private fun countFailed() = documents.values.count { it.state is UploadState.Failure }
    private fun countUploading() = documents.values.count { it.state is UploadState.Uploading }
    private fun countWaiting() = documents.values.count { it.state is UploadState.Waiting }
    /**
     * Sums the sizes of the documents in every state, failed ones included.
     */
    private fun totalSize() = documents.values.sumOf { it.file.size }

    /**
     * Collects the non-null results of getCurrentChunkIndex across the documents; the list is sent
     * with every createFile request.
     */
    @Synchronized
    private fun getUploadIds() = documents.values.mapNotNull { getCurrentChunkIndex(it.state) }

    @Synchronized
    private fun getSuccessfulFileIds() =
        documents.values.mapNotNull { (it.state as? UploadState.Success)?.fileId }

    /**
     * Reads the name column from the first row the provider returns for the URI, and closes the
     * cursor after the read.
     */
    private fun getFileName(resolver: ContentResolver, uri: Uri): String? {
        val cursor = resolver.query(
            uri,
            null,
            null,
            null,
            null
        )
        val nameIndex = cursor?.getColumnIndex(E.a(56636))
        cursor?.moveToFirst()
        return cursor?.getString(nameIndex ?: 0).also { cursor?.close() }
    }

    private fun readFileData(
        resolver: ContentResolver,
        uri: Uri
    ): FileData? {
        val name = getFileName(resolver, uri)
        if (name == null) {
            postWarning(WARNING_FILE_NOT_READABLE)
            return null
        }

        // The MIME type is tried first, the file name extension second.
        val mimeFileType = mimeToFileType(resolver.getType(uri))
        // The MIME type wins when it maps to a FileType in the normalized allowed list. Otherwise
        // the extension is everything after the first occurrence of the separator string, and none
        // is taken when that occurrence is at index 0 or absent. The extension must map to an
        // allowed type, or the file is refused with a warning naming the type, the raw extension
        // or a fallback text.
        val fileType: FileType =
            if (mimeFileType != null && mimeFileType in normalizeFileTypes(rules.allowedTypes)) {
                mimeFileType
            } else {
                val ext = name.indexOf(E.a(56637)).takeIf { it > 0 }?.let {
                    name.substring(it + 1).lowercase()
                }
                val extFileType = extensionToFileType(ext)
                if (extFileType == null || extFileType !in rules.allowedTypes) {
                    postWarning(
                        WARNING_FILE_TYPE_NOT_ALLOWED,
                        extFileType?.name ?: ext ?: E.a(56640)
                    )
                    return null
                }
                extFileType
            }

        // Image types may be resized and re-encoded first, and the result is then buffered. A null
        // stream or any read or decode failure ends here with the not-readable warning and no
        // file.
        val stream = prepareStream(
            resolver.openInputStream(uri),
            isImageType(fileType)
        )?.let(::bufferStream) ?: return postWarning(WARNING_FILE_NOT_READABLE).let { null }

        // The stream is a ByteArrayInputStream here, so available() is the full buffered length.
        // Files over the limits are dropped after checkSizeLimits posts its warning.
        val size = stream.available()
        return FileData(name, uri, fileType, size, stream)
            .takeIf { checkSizeLimits(size) }
    }

    private fun addFromUri(resolver: ContentResolver, uri: Uri) {
        readFileData(resolver, uri)?.let(::enqueue)
    }

    private fun enqueue(data: FileData) = enqueueAll(listOf(data))

    private fun enqueueAll(files: List<FileData>) {
        files.forEach { putWaiting(it) }
        startNextUpload()
    }

    /**
     * Changes only image types, and only when the rules set a maximum dimension; other streams
     * pass through unchanged.
     */
    private fun prepareStream(stream: InputStream?, resize: Boolean): InputStream? =
        if (stream != null && resize && rules.maxImageDimension != null) resizeStream(stream) else stream

    /**
     * Reads the document into memory, so its size is its length and not what the stream reports
     * available. Reading stops one byte past the size limit, which is enough to refuse the file.
     */
    private fun bufferStream(stream: InputStream): ByteArrayInputStream? = try {
        // A stream already held in memory, as resizeStream returns, is kept as it is. Otherwise
        // the loop reads while at most maxFileSize bytes are held, so the result is either the
        // whole file or longer than the limit, which checkSizeLimits then refuses.
        stream as? ByteArrayInputStream ?: stream.use { input ->
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (output.size() <= rules.maxFileSize) {
                val count = input.read(buffer)
                if (count < 0) break
                output.write(buffer, 0, count)
            }
            ByteArrayInputStream(output.toByteArray())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Scales the longer side down to maxImageDimension and keeps the aspect ratio, then re-encodes
     * as JPEG at rules.jpegQuality even when no scaling was needed. With a limit of 1000, a
     * 4000×3000 image is wide, so newDimension = round(1000 / (4000/3000)) = 750 and the result is
     * 1000×750. A 3000×4000 image gives 750×1000. Failures return null.
     */
    private fun resizeStream(stream: InputStream): ByteArrayInputStream? = try {
        val bitmap = BitmapFactory.decodeStream(stream)
        val scaledBitmap = rules.maxImageDimension?.toInt()?.takeIf {
            maxOf(bitmap.width, bitmap.height) > it
        }?.let { maxDim ->
            val isWide = bitmap.width > bitmap.height
            val (dim1, dim2) = if (isWide) bitmap.width to bitmap.height else bitmap.height to bitmap.width
            val newDimension = (maxDim / (dim1.toFloat() / dim2)).roundToInt()
            val (width, height) = if (isWide) maxDim to newDimension else newDimension to maxDim
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } ?: bitmap
        ByteArrayOutputStream().also {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, rules.jpegQuality, it)
        }.toByteArray().let(::ByteArrayInputStream)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun warnFileSize(message: Int, size: Long) {
        // With a limit of 2097152, the division by 1048576 gives 2.0, which sizeFormat then
        // formats.
        postWarning(message, sizeFormat.format(size / 1048576f))
    }

    private fun postWarning(
        messageId: Int,
        arg: Any? = null
    ) {
        warnings.postValue(WarningMessage(messageId, arg))
    }

    // Starts the first waiting document, unless a file is being created or three uploads are running.
    @Synchronized
    private fun startNextUpload() {
        // The limit of three counts documents in the Uploading state, resumed ones included.
        if (uploadInProgress.get() || countUploading() >= 3) return

        // Works on a snapshot list in map order. A Waiting document with continueData resumes at
        // its stored chunk; any other starts with file creation.
        documents.toList()
            .firstOrNull { (_, doc) -> doc.state is UploadState.Waiting }
            ?.let { (_, doc) ->
                val state = doc.state
                if (state is UploadState.Waiting) {
                    state.continueData?.let { continueData ->
                        continueChunkUpload(doc, continueData)
                    } ?: uploadFile(doc.file)
                }
            }
    }

    /**
     * Runs block in a job stored under the document's path, replacing any earlier entry. The
     * stream is read fully and closed, so a FileData can be processed only once. If reading fails
     * during a fresh upload, uploadInProgress is cleared here, since nothing else would clear it.
     * FileDeletedException is ignored, DuplicateUploadException puts the document back to Waiting,
     * and any other failure records Failure with the exception.
     */
    private fun tryProcessDocument(data: DocumentData, block: suspend (ByteArray) -> Unit) {
        jobs[data.filePath] = launchJob {
            try {
                val content = try {
                    data.file.stream.use { it.readBytes() }
                } catch (e: Exception) {
                    if (data.state is UploadState.Uploading) uploadInProgress.set(false)
                    throw e
                }
                block(content)
            } catch (e: FileDeletedException) {
                // The document has already been removed.
            } catch (e: DuplicateUploadException) {
                updateDocument(data.copy(state = UploadState.Waiting()))
            } catch (e: Exception) {
                updateDocument(data.copy(state = UploadState.Failure(e)))
            } finally {
                startNextUpload()
            }
        }
    }

    private fun putDocument(data: DocumentData) {
        documents[data.filePath] = data
    }

    private fun putWaiting(file: FileData, continueData: ContinueUploadData? = null) {
        putDocument(DocumentData(file, UploadState.Waiting(continueData)))
    }

    /**
     * Writes only while the key is still present, so a job that finishes after removeDocument
     * cannot bring the document back.
     */
    private fun updateDocument(data: DocumentData) {
        if(data.filePath in documents) {
            documents[data.filePath] = data
        }
    }

    /**
     * Sets the flag first so that no second creation starts. An earlier job for the same path is
     * cancelled with DuplicateUploadException before the new Uploading state is stored.
     */
    @Synchronized
    private fun uploadFile(file: FileData) {
        uploadInProgress.set(true)
        val data = DocumentData(file, UploadState.Uploading())
        jobs[data.filePath]?.cancel(DuplicateUploadException())
        putDocument(data)
        tryProcessDocument(data) { content ->
            putDocument(data)
            // The flag is cleared whether createFile succeeds or throws, and startNextUpload runs
            // right after, so another document can begin creation while this one sends chunks.
            // yield is a cancellation point before the fileId is stored.
            val response = try {
                createFile(file.name, file.type, content.size).also {
                    yield()
                    updateDocument(data.copy(state = UploadState.Uploading(it.fileId)))
                }
            } finally {
                uploadInProgress.set(false)
            }
            startNextUpload()
            uploadFileInChunks(response.fileId, data, content)
        }
    }

    private suspend fun uploadFileInChunks(
        fileId: Int,
        data: DocumentData,
        content: ByteArray,
        startChunk: Int = 0
    ) {
        // A 2500-byte file with chunkSize 1000 gives 3 chunks covering 0–1000, 1000–2000 and
        // 2000–2500, shown at 0, 0.33 and 0.67. Success is stored only after the last chunk, and
        // startChunk skips chunks already sent.
        val totalChunks = ceil(content.size.toDouble() / rules.chunkSize).toInt()
        for (chunkIndex in startChunk until totalChunks) {
            val percent = chunkIndex / totalChunks.toFloat()
            updateDocument(data.copy(state = UploadState.Uploading(fileId, percent)))

            uploadChunk(
                fileId,
                chunkIndex,
                content.copyOfRange(
                    chunkIndex * rules.chunkSize,
                    minOf((chunkIndex + 1) * rules.chunkSize, content.size)
                ),
                percent
            )
            // Lets a cancellation from removeDocument or from a duplicate upload stop the loop
            // between chunks.
            yield()
        }
        updateDocument(data.copy(state = UploadState.Success(fileId)))
    }

    /**
     * With maxFiles 5 and 3 documents, asking for 3 slots gives 6 > 5, so the warning is posted
     * and the result is false.
     */
    fun hasRoomFor(requiredSlots: Int = 1) = when {
        documents.size + requiredSlots > rules.maxFiles -> {
            postWarning(WARNING_TOO_MANY_FILES, rules.maxFiles)
            false
        }
        else -> true
    }

    /**
     * The per-file check comes first. With maxTotalSize 10, 8 already listed and a file of 3, the
     * sum is 11 > 10, so the total-size warning is posted.
     */
    private fun checkSizeLimits(fileSize: Int) = when {
        fileSize > rules.maxFileSize -> {
            warnFileSize(WARNING_FILE_TOO_LARGE, rules.maxFileSize)
            false
        }
        fileSize + totalSize() > rules.maxTotalSize -> {
            warnFileSize(WARNING_TOTAL_SIZE_TOO_LARGE, rules.maxTotalSize)
            false
        }
        else -> true
    }

    /**
     * The checks run in this order and only the first match is posted; true means verification may
     * proceed.
     */
    private fun validateBeforeUpload(): Boolean {
        val warning = when {
            documents.isEmpty() -> WARNING_NO_DOCUMENTS
            countUploading() + countWaiting() > 0 -> WARNING_UPLOAD_IN_PROGRESS
            countFailed() > 0 -> WARNING_UPLOAD_FAILED
            getSuccessfulFileIds().size < rules.minFiles -> WARNING_NOT_ENOUGH_FILES
            else -> null
        }
        warning?.also { postWarning(it) }
        return warning == null
    }

    /**
     * A multi-selection is checked against hasRoomFor as a whole, and its readable files are
     * enqueued together. A single data URI goes through addFromUri. loading stays true while this
     * runs.
     */
    fun processFilePickerResult(resolver: ContentResolver, intent: Intent?) {
        launchJob {
            loading.postValue(true)
            val clipData = intent?.clipData
            if (clipData != null) {
                val to = clipData.itemCount
                if (hasRoomFor(to)) {
                    (0 until to).mapNotNull { i ->
                        readFileData(
                            resolver,
                            clipData.getItemAt(i).uri
                        )
                    }.let(::enqueueAll)
                }
            } else {
                intent?.data?.let {
                    addFromUri(resolver, it)
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * The file is read again from its URI because the earlier stream was consumed. A chunk failure
     * resumes at the failed chunk under the same fileId; any other failure starts over with a new
     * createFile.
     */
    fun retryUpload(resolver: ContentResolver, uri: Uri, e: Exception) {
        launchJob {
            readFileData(resolver, uri)?.let { file ->
                if (e is UploadChunkException) {
                    putWaiting(file, e.continueData)
                    startNextUpload()
                } else {
                    enqueue(file)
                }
            }
        }
    }

    /**
     * Leaves uploadInProgress alone, since no file is created.
     */
    private fun continueChunkUpload(data: DocumentData, continueData: ContinueUploadData) {
        updateDocument(data.copy(state = UploadState.Uploading(continueData.fileId)))
        tryProcessDocument(data) {
            uploadFileInChunks(continueData.fileId, data, it, continueData.chunkIndex)
        }
    }

    fun removeDocument(key: String) {
        // FileDeletedException makes tryProcessDocument exit without changing state. Removing the
        // map entries afterwards drops any later updates.
        jobs[key]?.cancel(FileDeletedException())
        jobs.remove(key)
        documents.remove(key)
    }

    /**
     * Nothing is sent unless validateBeforeUpload passes. The request carries the fileId of every
     * Success document, and verifyResult is handed to launchInto with the service call.
     */
    fun verifyUpload() {
        if (!validateBeforeUpload()) return
        launchInto(verifyResult) {
            service.verifyUpload(
                VerifyUploadRequest().apply {
                    setFileIds(getSuccessfulFileIds())
                }
            )
        }
    }

    private fun createFile(
        fileName: String,
        contentType: FileType,
        size: Int
    ): CreateFileResponse = service.createFile(
        CreateFileRequest().apply {
            setFileName(fileName)
            setContentType(contentType)
            setSize(size)
            setFileIds(getUploadIds())
        }
    )

    /**
     * Any failure other than cancellation becomes UploadChunkException carrying the fileId, chunk
     * index and percent, which retryUpload later uses to resume. Cancellations are rethrown
     * unchanged so the job's cancel handling sees them.
     */
    private fun uploadChunk(
        fileId: Int,
        chunkIndex: Int,
        chunkContent: ByteArray?,
        percent: Float
    ): UploadChunkResponse = try {
        service.uploadChunk(
            UploadChunkRequest().apply {
                setFileId(fileId)
                setChunkIndex(chunkIndex)
                setChunkContent(chunkContent)
            }
        )
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        throw UploadChunkException(
            ContinueUploadData(
                fileId,
                chunkIndex,
                percent
            )
        )
    }

    /**
     * Message ids that postWarning passes to WarningMessage.
     */
    companion object {
        private const val WARNING_FILE_NOT_READABLE = 2131953506
        private const val WARNING_FILE_TYPE_NOT_ALLOWED = 2131953193
        private const val WARNING_FILE_TOO_LARGE = 2131953198
        private const val WARNING_TOTAL_SIZE_TOO_LARGE = 2131953191
        private const val WARNING_TOO_MANY_FILES = 2131953196
        private const val WARNING_NO_DOCUMENTS = 2131953192
        private const val WARNING_UPLOAD_IN_PROGRESS = 2131953195
        private const val WARNING_UPLOAD_FAILED = 2131953194
        private const val WARNING_NOT_ENOUGH_FILES = 2131953197
    }
}
