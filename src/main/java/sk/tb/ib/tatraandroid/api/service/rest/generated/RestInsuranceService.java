package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.insurance.service.InsuranceService;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link InsuranceService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestInsuranceService implements InsuranceService {

    private final RestApiWrapper wrapper;

    public RestInsuranceService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Action showList() {
        return wrapper.call(InsuranceService.class, "showList", null, Action.class);
    }
}
