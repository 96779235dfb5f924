package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.viamo.service.ViamoService;

/**
 * {@link ViamoService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestViamoService implements ViamoService {

    private final RestApiWrapper wrapper;

    public RestViamoService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
