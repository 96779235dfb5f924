package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.viamo.service.ViamoService;
import sk.tb.mobapp.viamo.types.ViamoRegistrations;

/**
 * {@link ViamoService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestViamoService implements ViamoService {

    private final RestApiWrapper wrapper;

    public RestViamoService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ViamoRegistrations getViamoRegistrations() {
        return wrapper.call(ViamoService.class, "getViamoRegistrations", null, ViamoRegistrations.class);
    }
}
