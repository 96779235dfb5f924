package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.token.service.TokenService;
import sk.tb.mobapp.token.types.DeepLinkResponse;
import sk.tb.mobapp.token.types.DeepLinkSource;
import sk.tb.mobapp.token.types.DeferredDeepLinkResponse;

/**
 * {@link TokenService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestTokenService implements TokenService {

    private final RestApiWrapper wrapper;

    public RestTokenService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public DeepLinkResponse deepLink(String linkHash, DeepLinkSource source, boolean singlePhaseLogin, String deviceId, boolean isLoggedIn) {
        return wrapper.call(TokenService.class, "deepLink", null, DeepLinkResponse.class, linkHash, source, singlePhaseLogin, deviceId, isLoggedIn);
    }

    @Override
    public DeferredDeepLinkResponse deferredDeepLink(String linkHash, String flyerId, String deepToken) {
        return wrapper.call(TokenService.class, "deferredDeepLink", null, DeferredDeepLinkResponse.class, linkHash, flyerId, deepToken);
    }
}
