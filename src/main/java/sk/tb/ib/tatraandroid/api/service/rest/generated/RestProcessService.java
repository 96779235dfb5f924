package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.process.service.ProcessService;
import sk.tb.mobapp.process.types.GetProcessActionRequest;
import sk.tb.mobapp.process.types.ProcessDashboardData;
import sk.tb.mobapp.process.types.ProcessDashboardDataRequest;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link ProcessService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestProcessService implements ProcessService {

    private final RestApiWrapper wrapper;

    public RestProcessService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ProcessDashboardData getDashboardDataWithForceRefresh(ProcessDashboardDataRequest request) {
        return wrapper.call(ProcessService.class, "getDashboardDataWithForceRefresh", request, ProcessDashboardData.class);
    }

    @Override
    public Action getProcessAction(GetProcessActionRequest request) {
        return wrapper.call(ProcessService.class, "getProcessAction", request, Action.class);
    }
}
