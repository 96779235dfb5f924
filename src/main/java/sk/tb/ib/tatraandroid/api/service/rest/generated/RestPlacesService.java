package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.places.service.PlacesService;

/**
 * {@link PlacesService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestPlacesService implements PlacesService {

    private final RestApiWrapper wrapper;

    public RestPlacesService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
