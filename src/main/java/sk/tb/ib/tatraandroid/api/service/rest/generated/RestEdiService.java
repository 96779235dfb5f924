package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.edi.service.EdiService;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link EdiService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestEdiService implements EdiService {

    private final RestApiWrapper wrapper;

    public RestEdiService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Action ediActivate() {
        return wrapper.call(EdiService.class, "ediActivate", null, Action.class);
    }
}
