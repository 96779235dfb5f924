package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.token.service.TokenService;

/**
 * {@link TokenService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestTokenService implements TokenService {

    private final RestApiWrapper wrapper;

    public RestTokenService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
