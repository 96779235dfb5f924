package stub.bankserver;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.types.forms.controls.CreateFileRequest;
import sk.tb.mobapp.types.forms.controls.CreateFileResponse;
import sk.tb.mobapp.types.forms.controls.UploadChunkRequest;
import sk.tb.mobapp.types.forms.controls.UploadChunkResponse;
import sk.tb.mobapp.types.forms.controls.VerifyUploadRequest;
import sk.tb.mobapp.types.forms.controls.VerifyUploadResponse;

/**
 * A form's document upload, at the target "DocumentUploadService/upload" that its upload field
 * names: the app sends the file's creation, its chunks and the verification all to that target,
 * told apart by the request's fields. The bank keeps each file's chunks and, at verification,
 * refuses a file whose chunks are missing or do not add up to the size it was created with.
 */
class DocumentUploadEndpoints {

    private static class Upload {
        final String fileName;
        final int size;
        final Map<Integer, byte[]> chunks = new TreeMap<>();

        Upload(String fileName, int size) {
            this.fileName = fileName;
            this.size = size;
        }
    }

    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> documents;

    DocumentUploadEndpoints(Map<String, byte[]> documents) {
        this.documents = documents;
    }

    public synchronized Object upload(@RequestBody JsonObject request) {
        if (request != null && request.has("chunkIndex")) {
            return uploadChunk(Json.GSON.fromJson(request, UploadChunkRequest.class));
        }
        if (request != null && request.has("fileName")) {
            return createFile(Json.GSON.fromJson(request, CreateFileRequest.class));
        }
        return verifyUpload(Json.GSON.fromJson(request, VerifyUploadRequest.class));
    }

    private CreateFileResponse createFile(CreateFileRequest request) {
        if (request.getSize() <= 0 || request.getContentType() == null) {
            throw new ServerError(400, "BAD_REQUEST", "A file needs its type and size");
        }
        int fileId = uploads.size() + 1;
        uploads.put(fileId, new Upload(request.getFileName(), request.getSize()));
        CreateFileResponse response = new CreateFileResponse();
        response.setFileId(fileId);
        return response;
    }

    private UploadChunkResponse uploadChunk(UploadChunkRequest request) {
        Upload upload = uploads.get(request.getFileId());
        if (upload == null || request.getChunkContent() == null) {
            throw new ServerError(404, "NOT_FOUND", "No such file " + request.getFileId());
        }
        upload.chunks.put(request.getChunkIndex(), request.getChunkContent());
        return new UploadChunkResponse();
    }

    private VerifyUploadResponse verifyUpload(VerifyUploadRequest request) {
        List<Integer> fileIds = request == null ? null : request.getFileIds();
        if (fileIds == null || fileIds.isEmpty()) {
            throw new ServerError(400, "BAD_REQUEST", "No files to verify");
        }
        for (int fileId : fileIds) {
            Upload upload = uploads.get(fileId);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            int index = 0;
            for (Map.Entry<Integer, byte[]> chunk : upload == null ? Map.<Integer, byte[]>of().entrySet() : upload.chunks.entrySet()) {
                if (chunk.getKey() != index++) {
                    break;
                }
                content.writeBytes(chunk.getValue());
            }
            if (upload == null || index != upload.chunks.size() || content.size() != upload.size) {
                throw new ServerError(409, "UPLOAD_INCOMPLETE", "The file " + fileId + " is not whole");
            }
            documents.put(upload.fileName, content.toByteArray());
        }
        return new VerifyUploadResponse();
    }
}
