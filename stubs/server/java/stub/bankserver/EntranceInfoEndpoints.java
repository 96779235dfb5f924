package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.info.types.LocationInfoResponse;
import sk.tb.mobapp.info.types.WelcomeScreens;
import sk.tb.mobapp.types.Coordinates;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The entrance's information before login (sk.tb.mobapp InfoService), on top of the welcome
 * screens and news: what's new (the data file's "whatsNewScreens", the newest release's screens)
 * and where the device is (locationInfo: the first of the data file's "locationCountries" whose
 * bounds hold the coordinates, with the action that a tap on it shows; a place in none of them is
 * answered as unknown).
 */
class EntranceInfoEndpoints extends NewsEndpoints {

    private static class Country {
        String countryName;
        double south;
        double north;
        double west;
        double east;
        Action infoAction;
    }

    private static class Data {
        List<WelcomeScreens> whatsNewScreens = new ArrayList<>();
        List<Country> locationCountries = new ArrayList<>();
    }

    private final Data data;

    EntranceInfoEndpoints(Bank bank) throws IOException {
        super(bank);
        data = BankData.read(Data.class);
    }

    /** The screens of the release with the highest version (dotted numbers); none when no release has any. */
    public WelcomeScreens getWhatsNewScreens() {
        WelcomeScreens newest = new WelcomeScreens();
        newest.setScreens(new ArrayList<>());
        for (WelcomeScreens release : data.whatsNewScreens) {
            if (newest.getVersion() == null || compareVersions(release.getVersion(), newest.getVersion()) > 0) {
                newest = release;
            }
        }
        return newest;
    }

    public LocationInfoResponse locationInfo(@RequestBody Coordinates coordinates) {
        if (coordinates == null) {
            throw ServerError.invalid("coordinates", "The place is missing");
        }
        for (Country country : data.locationCountries) {
            if (coordinates.getLatitude() >= country.south && coordinates.getLatitude() <= country.north
                    && coordinates.getLongitude() >= country.west && coordinates.getLongitude() <= country.east) {
                LocationInfoResponse response = new LocationInfoResponse();
                response.setCountryName(country.countryName);
                response.setInfoAction(country.infoAction);
                return response;
            }
        }
        throw ServerError.notFound("country at", coordinates.getLatitude() + ", " + coordinates.getLongitude());
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = Integer.compare(i < left.length ? Integer.parseInt(left[i]) : 0,
                    i < right.length ? Integer.parseInt(right[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
