package sk.tb.ib.tatraandroid.api.service.rest;

import okhttp3.Response;
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;

/**
 * Downloads a form's attachment as raw bytes: GET {@code <base>/AttachmentService/downloadAttachment/<name>}.
 */
public class AttachmentService extends RestService {

    public AttachmentService(RestApiWrapper wrapper) {
        super(wrapper);
    }

    /** The open answer; the caller reads and closes its body. */
    public Response downloadAttachment(String name) {
        return wrapper.download("AttachmentService/downloadAttachment/" + name);
    }
}
