package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.termaccount.service.TermAccountService;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link TermAccountService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestTermAccountService implements TermAccountService {

    private final RestApiWrapper wrapper;

    public RestTermAccountService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Action getTermAccountList() {
        return wrapper.call(TermAccountService.class, "getTermAccountList", null, Action.class);
    }
}
