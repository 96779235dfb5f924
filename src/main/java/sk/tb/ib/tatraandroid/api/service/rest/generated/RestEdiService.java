package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.edi.service.EdiService;

/**
 * {@link EdiService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestEdiService implements EdiService {

    private final RestApiWrapper wrapper;

    public RestEdiService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
