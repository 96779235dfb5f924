/*
 * Builds a map control's list of locations from JSON in one of two forms: plain address strings
 * through setAddresses, or objects carrying name, address and coordinates through setLocations.
 * Address-only input sets a flag, and fetchGeoCoordinates can then resolve each address with the
 * platform Geocoder and write the coordinates back into the same MapLocation objects. Each parse
 * replaces the whole list. MapLocation is Parcelable, so locations can be passed in a Parcel.
 */
package com.ixnotec.richengine.store.nodestore.controls;

import android.location.Address;
import android.location.Geocoder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import com.ixnotec.richengine.store.nodestore.controls.utils.ValidationResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public class GMapProps extends PropsBase {

    private  ArrayList<MapLocation> mapLocations;
    /**
     * Becomes true once setAddresses has started reading an array; setLocations never sets it back
     * to false.
     */
    private boolean partialGeoLocationPresent;

    static public class Context extends BaseContext
    {
        public static final String ALIGN = null;
        public static final String MAP_BORDER_COLOR = null;
        public static final String MAP_BORDER_RADIUS = null;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(Context.class, 456);
        }
    }

    /**
     * One place on the map. Name and address fill each other in when one of them is missing, so a
     * location given only one of the two still has both.
     */
    static public class MapLocation implements Parcelable {
        private String address;
        private double longitude;
        private double latitude;
        private String name;

        MapLocation() {
        }

        private static final String ADDRESS = null;
        private static final String LATITUDE = null;
        private static final String LONGITUDE = null;
        private static final String NAME = null;

        // the constant values are filled in at class load
        static {
            NativeReporter.initStrings(MapLocation.class, 480);
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them: name, address,
         * latitude, longitude. Changing one order without the other mixes up the values.
         */
        protected MapLocation(Parcel in) {
            name = in.readString();
            address = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public static final Creator<MapLocation> CREATOR = new Creator<MapLocation>() {
            @Override
            public MapLocation createFromParcel(Parcel in) {
                return new MapLocation(in);
            }

            @Override
            public MapLocation[] newArray(int size) {
                return new MapLocation[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(address);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        /**
         * Copies the value into name only while name is still null, so a name set earlier is kept.
         */
        public void setAddress(String value) {
            if (this.name == null) this.name = value;
            this.address = value;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        /**
         * Example: an object with name "A" and then address "B". setName sets address to "A" and
         * name to "A", then setAddress replaces address with "B" and leaves name as "A". With only
         * name "A", both fields end up as "A".
         */
        public void setName(String value) {
            if (this.address == null) this.address = value;
            this.name = value;
        }


    }

    public ArrayList<MapLocation> getMapLocations() {
        return mapLocations;
    }

    public boolean isPartialGeoLocationPresent() {
        return partialGeoLocationPresent;
    }

    /**
     * Each string becomes a MapLocation whose address, and therefore name, is that string, with
     * latitude and longitude at 0.0 until fetchGeoCoordinates fills them. An empty array gives an
     * empty list and still sets the flag.
     */
    public void setAddresses(JsonReader reader) { // this is for locations for which only the address is present
        try {
            reader.beginArray();
            mapLocations = new ArrayList<>();
            partialGeoLocationPresent = true;
            while (reader.hasNext()) {
                MapLocation mapLocation = new MapLocation();
                mapLocation.setAddress(reader.nextString());

                mapLocations.add(mapLocation);
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setLocations(JsonReader reader) {   // this is for locations for which both geo-coordinates and address are present
        try {
            reader.beginArray();
            mapLocations = new ArrayList<>();
            while (reader.hasNext()) {
                MapLocation mapLocation = new MapLocation();
                // Each array element must be an object. Unknown keys are skipped, and keys that
                // are absent leave the defaults: null strings and 0.0 coordinates.
                reader.beginObject();   // for each location
                while (reader.hasNext()) {
                    {
                        String key = reader.nextName();
                        if (key.equals(NativeReporter.getString(71640))) {
                            mapLocation.setName(reader.nextString());
                        } else if (key.equals(NativeReporter.getString(71643))) {
                            mapLocation.setAddress(reader.nextString());
                        } else if (key.equals(NativeReporter.getString(71642))) {
                            mapLocation.setLatitude(reader.nextDouble());
                        } else if (key.equals(NativeReporter.getString(71641))) {
                            mapLocation.setLongitude(reader.nextDouble());
                        } else {
                            reader.skipValue();
                        }
                    }
                }
                reader.endObject();
                mapLocations.add(mapLocation);
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Needs mapLocations to have been set by setAddresses or setLocations first.
     * Geocoder.isPresent is checked for each location; when it is false, every location keeps its
     * current coordinates. An IOException for one address is printed, and the loop moves on to the
     * next location.
     */
    public void fetchGeoCoordinates(android.content.Context context) {
        Geocoder geocoder = new Geocoder(context);
        for(MapLocation location : mapLocations) {
            if (Geocoder.isPresent()) {
                try {

                    // Asks for at most one match. Because setName fills in a missing address, a
                    // location given only a name is looked up by that name.
                    List<Address> addresses = geocoder.getFromLocationName(location.address, 1);
                    // an address the geocoder cannot resolve yields no result
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        location.setLatitude(address.getLatitude());
                        location.setLongitude(address.getLongitude());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public String getOutputText() {
        return null;
    }

    @Override
    public void reset() {

    }

    @Override
    public ValidationResult executeValidation() {
        return null;
    }
}
