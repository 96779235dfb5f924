package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.ras.service.RasService;
import sk.tb.mobapp.ras.types.CreateTokenResponse;
import sk.tb.mobapp.ras.types.GetRasInitParametersResponse;
import sk.tb.mobapp.ras.types.LogRasActionRequest;
import sk.tb.mobapp.ras.types.LogRasErrorRequest;
import sk.tb.mobapp.ras.types.RasUnreadMessages;

/**
 * {@link RasService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestRasService implements RasService {

    private final RestApiWrapper wrapper;

    public RestRasService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public CreateTokenResponse createToken() {
        return wrapper.call(RasService.class, "createToken", null, CreateTokenResponse.class);
    }

    @Override
    public GetRasInitParametersResponse getRasInitParameters() {
        return wrapper.call(RasService.class, "getRasInitParameters", null, GetRasInitParametersResponse.class);
    }

    @Override
    public RasUnreadMessages getUnreadMessagesCount() {
        return wrapper.call(RasService.class, "getUnreadMessagesCount", null, RasUnreadMessages.class);
    }

    @Override
    public void logRasAction(LogRasActionRequest rasAction) {
        wrapper.call(RasService.class, "logRasAction", rasAction, Void.class);
    }

    @Override
    public void logRasError(LogRasErrorRequest rasError) {
        wrapper.call(RasService.class, "logRasError", rasError, Void.class);
    }
}
