/*
 * Sends three file-upload requests to the REST backend: creating a file, uploading a chunk and
 * verifying the upload. Each method builds RequestOptions with the token given at construction,
 * marks it as a file upload, names the expected response class and attaches the request body, then
 * runs it through the inherited execute.
 */
package sk.tb.ib.tatraandroid.doc_uploader

import sk.tb.ib.tatraandroid.api.service.rest.RestService
import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.controls.CreateFileRequest
import sk.tb.mobapp.types.forms.controls.CreateFileResponse
import sk.tb.mobapp.types.forms.controls.UploadChunkRequest
import sk.tb.mobapp.types.forms.controls.UploadChunkResponse
import sk.tb.mobapp.types.forms.controls.VerifyUploadRequest
import sk.tb.mobapp.types.forms.controls.VerifyUploadResponse

class DocumentUploadService(
    wrapper: RestApiWrapper,
    private val authToken: String,
) : RestService(wrapper) {

    fun createFile(request: CreateFileRequest): CreateFileResponse {
        val options = RequestOptions.create(authToken).apply {
            fileUpload = true
            responseClass(CreateFileResponse::class.java)
            body(request)
        }
        // The as cast throws if execute returns null or an object of another class, so callers get
        // either the typed response or an exception.
        return execute(options) as CreateFileResponse
    }

    fun uploadChunk(request: UploadChunkRequest): UploadChunkResponse {
        val options = RequestOptions.create(authToken).apply {
            fileUpload = true
            responseClass(UploadChunkResponse::class.java)
            body(request)
        }
        return execute(options) as UploadChunkResponse
    }

    fun verifyUpload(request: VerifyUploadRequest): VerifyUploadResponse {
        val options = RequestOptions.create(authToken).apply {
            fileUpload = true
            responseClass(VerifyUploadResponse::class.java)
            body(request)
        }
        return execute(options) as VerifyUploadResponse
    }
}
