/*
 * Downloads an attachment by name through AttachmentService and publishes Loading, then Value or
 * Failure, through result. shareDocument takes an AttachmentDataResult, such as the one
 * loadAttachment publishes. It picks a file name from the attachment's content types, writes the
 * data to a file and builds a share intent, with shareState tracking the progress. The download
 * runs on the IO dispatcher, which is why results are posted rather than set.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sk.tb.ib.tatraandroid.api.service.rest.AttachmentService
import sk.tb.ib.tatraandroid.attachments.AttachmentDataProvider
import sk.tb.ib.tatraandroid.attachments.AttachmentDataResult
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.executeBlocking
import sk.tb.ib.tatraandroid.common.launchInto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.E
import java.io.ByteArrayOutputStream
import java.io.InputStream

class GenericFromDocumentViewModel(private val attachmentService: AttachmentService) : ViewModel() {

    /**
     * This is the only writable handle. Observers see it read-only through result.
     */
    private val resultData = MutableLiveData<NetworkData<AttachmentDataResult>>()

    val result: LiveData<NetworkData<AttachmentDataResult>>
        get() = resultData

    /**
     * Starts as NetworkData.Null, so observers can tell that no share has been attempted yet.
     */
    val shareState = MutableLiveData<NetworkData<Intent>>(NetworkData.Null)

    fun shareDocument(context: Context, attachment: AttachmentDataResult) {
        launchInto(shareState) {
            val fileName = attachment.chooseFileName()

            // The returned uri is passed, with the same file name, to the share intent builder.
            val uri = AttachmentDataProvider.createFile(context, fileName, attachment.data)
            AttachmentDataProvider.createShareIntent(context, uri, fileName)
        }
    }

    // Returns the first known type contained in any entry, checked in priority order
    private fun AttachmentDataResult.chooseFileName(): String {
        // When contentTypes() gives null, the value of the first check is returned without
        // scanning.
        val nameCandidates = contentTypes() ?: return E.a(29397)
        // Each pass scans the whole list, so a later entry matching this check beats an earlier
        // entry that matches only a later check. A null entry throws here.
        nameCandidates.forEach { if (it!!.contains(E.a(29397))) return E.a(29397) }
        nameCandidates.forEach { if (it!!.contains(E.a(29398))) return E.a(29398) }
        nameCandidates.forEach { if (it!!.contains(E.a(29399))) return E.a(29399) }
        // This is the fallback when no entry matches any of the three checks.
        return E.a(29400)
    }

    fun loadAttachment(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            resultData.postValue(NetworkData.Loading)
            try {
                executeBlocking {
                    val response = attachmentService.downloadAttachment(name)
                    with(response.body) {
                        // An unsuccessful status or a missing body becomes a Failure holding a
                        // message-less IllegalStateException.
                        if (response.isSuccessful && this != null) {
                            resultData.postValue(
                                NetworkData.Value(
                                    AttachmentDataResult(name, readAllBytes(byteStream()), response.headers.toMultimap()),
                                )
                            )
                        } else {
                            resultData.postValue(NetworkData.Failure(IllegalStateException()))
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from the request or from reading the body is reported as a Failure
                // instead of escaping the coroutine.
                resultData.postValue(NetworkData.Failure(e))
            }
        }
    }

    private fun readAllBytes(stream: InputStream): ByteArray {
        return ByteArrayOutputStream().use { buffer ->
            val data = ByteArray(16384)

            var nRead: Int
            // The also assigns nRead before the comparison, so the loop stops only when read
            // returns -1.
            while (stream.read(data, 0, data.size).also { nRead = it } != -1) {
                buffer.write(data, 0, nRead)
            }

            buffer.flush()
            buffer.toByteArray()
        }
    }
}
