package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.parent.ParentService;
import sk.tb.mobapp.parent.types.ChildAccountRequest;
import sk.tb.mobapp.parent.types.ChildActivationResponse;
import sk.tb.mobapp.parent.types.ChildEducationResponse;
import sk.tb.mobapp.parent.types.ChildStandingOrderRequest;
import sk.tb.mobapp.parent.types.ChildStandingOrderResponse;
import sk.tb.mobapp.parent.types.ChildTasksResponse;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link ParentService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestParentService implements ParentService {

    private final RestApiWrapper wrapper;

    public RestParentService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ChildActivationResponse getActivationAction(ChildAccountRequest childAccountId) {
        return wrapper.call(ParentService.class, "getActivationAction", childAccountId, ChildActivationResponse.class);
    }

    @Override
    public ChildEducationResponse getEducation(ChildAccountRequest childAccountId) {
        return wrapper.call(ParentService.class, "getEducation", childAccountId, ChildEducationResponse.class);
    }

    @Override
    public Action getSettingsAction(ChildAccountRequest request) {
        return wrapper.call(ParentService.class, "getSettingsAction", request, Action.class);
    }

    @Override
    public ChildStandingOrderResponse getStandingOrders(ChildStandingOrderRequest request) {
        return wrapper.call(ParentService.class, "getStandingOrders", request, ChildStandingOrderResponse.class);
    }

    @Override
    public ChildTasksResponse getTasks(ChildAccountRequest childAccountId) {
        return wrapper.call(ParentService.class, "getTasks", childAccountId, ChildTasksResponse.class);
    }
}
