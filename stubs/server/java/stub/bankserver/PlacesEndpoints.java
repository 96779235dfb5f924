package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sk.tb.mobapp.places.types.ContactPlace;
import sk.tb.mobapp.places.types.ContactPlaceCategory;

/**
 * The bank's branches and ATMs (sk.tb.mobapp PlacesService), from the data file
 * stub/bankserver/places.json: the places as listed there, and their categories, one for each
 * category id that a place names, under the name that its first place gives.
 */
class PlacesEndpoints {

    static final String DATA_FILE = "stub/bankserver/places.json";

    private static class Places {
        List<ContactPlace> places = new ArrayList<>();
    }

    private final List<ContactPlace> places;

    PlacesEndpoints() throws IOException {
        try (InputStream in = PlacesEndpoints.class.getClassLoader().getResourceAsStream(DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            places = Json.GSON.fromJson(reader, Places.class).places;
        }
    }

    public List<ContactPlace> getContactPlaces() {
        return places;
    }

    public List<ContactPlaceCategory> getContactPlaceCategories() {
        Map<Long, ContactPlaceCategory> categories = new LinkedHashMap<>();
        for (ContactPlace place : places) {
            if (!categories.containsKey(place.getCategoryId())) {
                ContactPlaceCategory category = new ContactPlaceCategory();
                category.setCategoryId(place.getCategoryId());
                category.setType(place.getType());
                category.setName(place.getCategoryName());
                categories.put(place.getCategoryId(), category);
            }
        }
        return new ArrayList<>(categories.values());
    }
}
