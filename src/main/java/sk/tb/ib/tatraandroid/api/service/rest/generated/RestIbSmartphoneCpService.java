package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.ibsmartphonecp.service.IbSmartphoneCpService;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link IbSmartphoneCpService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestIbSmartphoneCpService implements IbSmartphoneCpService {

    private final RestApiWrapper wrapper;

    public RestIbSmartphoneCpService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Action getCpDetail() {
        return wrapper.call(IbSmartphoneCpService.class, "getCpDetail", null, Action.class);
    }
}
