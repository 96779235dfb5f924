package sk.tb.ib.tatraandroid.api.service.rest.generated;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.places.service.PlacesService;
import sk.tb.mobapp.places.types.ContactPlace;
import sk.tb.mobapp.places.types.ContactPlaceCategory;

/**
 * {@link PlacesService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestPlacesService implements PlacesService {

    private final RestApiWrapper wrapper;

    public RestPlacesService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public List<ContactPlace> getContactPlaces() {
        return wrapper.call(PlacesService.class, "getContactPlaces", null, new TypeToken<List<ContactPlace>>() { }.getType());
    }

    @Override
    public List<ContactPlaceCategory> getContactPlaceCategories() {
        return wrapper.call(PlacesService.class, "getContactPlaceCategories", null, new TypeToken<List<ContactPlaceCategory>>() { }.getType());
    }
}
