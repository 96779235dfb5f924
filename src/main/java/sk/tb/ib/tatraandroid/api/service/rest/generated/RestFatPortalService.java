package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.fatportal.FatPortalService;
import sk.tb.mobapp.fatportal.GetFatPortalUrlCommitResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link FatPortalService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestFatPortalService implements FatPortalService {

    private final RestApiWrapper wrapper;

    public RestFatPortalService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public GetFatPortalUrlCommitResult commitGetFatPortalUrl(CommitRequest request) {
        return wrapper.call(FatPortalService.class, "commitGetFatPortalUrl", request, GetFatPortalUrlCommitResult.class);
    }

    @Override
    public GenericInitResult initGetFatPortalUrl() {
        return wrapper.call(FatPortalService.class, "initGetFatPortalUrl", null, GenericInitResult.class);
    }
}
