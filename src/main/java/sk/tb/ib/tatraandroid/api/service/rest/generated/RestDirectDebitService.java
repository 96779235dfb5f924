package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.directdebit.service.DirectDebitService;

/**
 * {@link DirectDebitService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestDirectDebitService implements DirectDebitService {

    private final RestApiWrapper wrapper;

    public RestDirectDebitService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
