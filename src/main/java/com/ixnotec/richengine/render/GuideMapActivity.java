/*
 * Shows a map with one marker per location passed in the launching intent and moves the camera to
 * fit them all. onCreate inflates the layout and calls finish when the intent lacks the expected
 * extra. It then registers an OnMapAndViewReadyListener, whose callback places the markers and
 * frames the camera once the map is ready.
 */
package com.ixnotec.richengine.render;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.GMapProps;

import java.util.List;

import strings.NativeReporter;

public class GuideMapActivity extends AppCompatActivity {

    public static final String GUIDE_MAP_ACTION = null;

    private static final int BOUND_BOX_WIDTH = 0;
    private static final int BOUND_BOX_HEIGHT = 0;
    private static final int PADDING = 0;

    static {
        NativeReporter.init(GuideMapActivity.class, 906);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_map);

        if (getIntent() == null || !getIntent().hasExtra(NativeReporter.get(44019))) {
            finish();
        }

        final SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        new OnMapAndViewReadyListener(mapFragment, new OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The bounds builder grows with every location so the camera can frame all markers
                // at once.
                final LatLngBounds.Builder builder = LatLngBounds.builder();
                List<GMapProps.MapLocation> mapLocationList = getIntent()
                        .getParcelableArrayListExtra(NativeReporter.get(11847));
                // Each location becomes a marker titled with its name at its latitude and
                // longitude.
                for (GMapProps.MapLocation mapLocation : mapLocationList) {
                    final LatLng location = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(location).title(mapLocation.getName()));
                    builder.include(location);
                }
                // Stops before building bounds because LatLngBounds.Builder.build throws
                // IllegalStateException when no point was included.
                if (mapLocationList.isEmpty()) {
                    return;
                }

                // Fits the bounds into a 200 by 200 pixel box with 15 pixels of padding.
                googleMap.moveCamera(CameraUpdateFactory
                        .newLatLngBounds(builder.build(), 200, 200, 15));
            }
        });
    }
}
