package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse;
import sk.tb.mobapp.onlineauthorization.OnlineAuthRequest;
import sk.tb.mobapp.onlineauthorization.OnlineAuthorizationService;

/**
 * {@link OnlineAuthorizationService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestOnlineAuthorizationService implements OnlineAuthorizationService {

    private final RestApiWrapper wrapper;

    public RestOnlineAuthorizationService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void cancelOnlineAuthorization(OnlineAuthRequest request) {
        wrapper.call(OnlineAuthorizationService.class, "cancelOnlineAuthorization", request, Void.class);
    }

    @Override
    public VerifyOnlineAuthResponse verifyOnlineAuthorization(OnlineAuthRequest request) {
        return wrapper.call(OnlineAuthorizationService.class, "verifyOnlineAuthorization", request, VerifyOnlineAuthResponse.class);
    }
}
