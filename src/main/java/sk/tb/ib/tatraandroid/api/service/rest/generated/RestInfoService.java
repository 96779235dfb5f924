package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.info.service.InfoService;
import sk.tb.mobapp.info.types.LocationInfoResponse;
import sk.tb.mobapp.info.types.NewsList;
import sk.tb.mobapp.info.types.WelcomeScreenRequest;
import sk.tb.mobapp.info.types.WelcomeScreens;
import sk.tb.mobapp.types.Coordinates;

/**
 * {@link InfoService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestInfoService implements InfoService {

    private final RestApiWrapper wrapper;

    public RestInfoService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public WelcomeScreens getWelcomeScreens(WelcomeScreenRequest request) {
        return wrapper.call(InfoService.class, "getWelcomeScreens", request, WelcomeScreens.class);
    }

    @Override
    public WelcomeScreens getWhatsNewScreens() {
        return wrapper.call(InfoService.class, "getWhatsNewScreens", null, WelcomeScreens.class);
    }

    @Override
    public LocationInfoResponse locationInfo(Coordinates coordinates) {
        return wrapper.call(InfoService.class, "locationInfo", coordinates, LocationInfoResponse.class);
    }

    @Override
    public NewsList getNewsList() {
        return wrapper.call(InfoService.class, "getNewsList", null, NewsList.class);
    }
}
