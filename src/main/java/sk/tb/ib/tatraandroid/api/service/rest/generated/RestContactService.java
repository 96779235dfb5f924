package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.contact.service.ContactService;

/**
 * {@link ContactService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestContactService implements ContactService {

    private final RestApiWrapper wrapper;

    public RestContactService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
