package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.standingorder.service.StandingOrderService;

/**
 * {@link StandingOrderService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestStandingOrderService implements StandingOrderService {

    private final RestApiWrapper wrapper;

    public RestStandingOrderService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
