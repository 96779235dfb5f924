package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.atm.service.ATMService;

/**
 * {@link ATMService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestATMService implements ATMService {

    private final RestApiWrapper wrapper;

    public RestATMService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
