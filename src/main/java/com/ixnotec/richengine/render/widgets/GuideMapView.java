/*
 * Shows the given map locations inside a fixed-size box that can have a border, using a lite-mode
 * Google MapView. The constructor reads context properties from GMapProps to set the box's
 * alignment, border colour, corner radius and the map's margin. It then adds the map and waits for
 * the map to be ready. Once ready, one location gets a marker and a close zoom. Several locations
 * get markers, a camera that fits all of them and a tap handler that broadcasts the whole location
 * list.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.OnMapAndViewReadyListener;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.GMapProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;

import strings.NativeReporter;

public class GuideMapView extends LinearLayout {

    public final static String MAP_LOCATIONS = null;
    private final static float MAP_VIEW_ZOOM = 0.0F;
    private static final int MAP_VIEW_WIDTH = 0;
    private static final int MAP_VIEW_HEIGHT = 0;

    /**
     * Cast from the PropsBase passed in; it supplies the locations and the context properties for
     * margin, alignment and border.
     */
    private final GMapProps props;
    private final MapView mapView;

    static {
        NativeReporter.register(GuideMapView.class, 350);
    }

    public GuideMapView(Context context, PropsBase props) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.props = (GMapProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        // When the props hold only part of a geo location, coordinates are fetched first, before
        // the box and map are built.
        if (this.props.isPartialGeoLocationPresent()) {
            this.props.fetchGeoCoordinates(context);
        }

        // The inner box is a fixed square, 200 passed through convertPixelToDp for each side. It
        // is centred unless setAlignment changes gravity to left or right.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(WidgetUtil.convertPixelToDp(context, 200.0F), WidgetUtil.convertPixelToDp(context, 200.0F));
        layoutParams.gravity = Gravity.CENTER;
        setAlignment(layoutParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        // Order matters: setBorderColor installs the GradientDrawable background, and
        // setBorderRadius only changes a background that already exists. A radius without a border
        // colour has no effect, and when both radius keys are present the later call's value wins.
        setBorderColor(context, linearLayout);
        setBorderRadius(context, linearLayout);

        addView(linearLayout);

        MarginLayoutParams mapLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // An optional context property gives one margin value, which is converted and applied
        // equally to all four sides of the map.
        if (this.props.getContext().hasProperty(NativeReporter.get(25690)))
        {
            int margin = WidgetUtil.convertPixelToDp(context, (int) this.props.getContext().getProperty(NativeReporter.get(25690)));
            mapLayoutParam.setMargins(margin, margin, margin, margin);
        }

        // A MapView must get onCreate before it can show a map; null means no saved state is
        // restored.
        mapView = new MapView(context, new GoogleMapOptions().liteMode(true));
        mapView.setLayoutParams(mapLayoutParam);
        mapView.onCreate(null);
        // Markers and camera are set only after the listener reports the map ready, through
        // setMapInput. The listener object is not kept in a field.
        new OnMapAndViewReadyListener(mapView, new OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                setMapInput(googleMap);
            }
        });

        linearLayout.addView(mapView);

        setTag(R.id.STYLE_LOADED, true);
    }

    private boolean hasMultipleLocation() {
        return props.getMapLocations().size() > 1;
    }

    private boolean hasSingleLocation() {
        return props.getMapLocations().size() == 1;
    }

    /**
     * The two size checks are exclusive, so at most one branch runs. With zero locations neither
     * runs and the map shows no markers.
     */
    private void setMapInput(GoogleMap map) {
        if (hasSingleLocation()) {
            setSingleLocation(map);
        }
        if (hasMultipleLocation()) {
            setMultipleLocation(map);
        }
    }

    /**
     * Adds a titled marker for each location and grows one bounds box to take in each point, then
     * fits the camera to that box with zero padding. This form of newLatLngBounds needs the map to
     * be laid out already, so it depends on being called from the ready callback.
     */
    private void setMultipleLocation(GoogleMap map) {
        final LatLngBounds.Builder latLgnBoundBuilder = LatLngBounds.builder();
        for (GMapProps.MapLocation mapLocation : props.getMapLocations()) {
            LatLng loc = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            map.addMarker(new MarkerOptions()
                    .position(loc)
                    .title(mapLocation.getName()));

            latLgnBoundBuilder.include(loc);
        }

        map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLgnBoundBuilder.build(), 0));
        // Only the multi-location map reacts to taps. Any tap broadcasts an Intent whose action
        // and extra key come from NativeReporter, carrying the full location list from props
        // rather than the tapped point.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent();
                intent.setAction(NativeReporter.get(39484));
                ArrayList<GMapProps.MapLocation> mapLocations = props.getMapLocations();
                intent.putParcelableArrayListExtra(NativeReporter.get(39485), mapLocations);
                getContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * Reads only entry 0; setMapInput calls this only when the list has exactly one entry. Zoom 18
     * centres a close view on that point.
     */
    private void setSingleLocation(GoogleMap map) {
        GMapProps.MapLocation mapLocation = props.getMapLocations().get(0);
        LatLng location = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        map.addMarker(new MarkerOptions()
                .position(location)
                .title(mapLocation.getName()));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18.0F));
    }

    /**
     * Gravity starts as CENTER from the constructor. Only two property values change it, to LEFT
     * or RIGHT; any other value leaves it centred.
     */
    public void setAlignment(LayoutParams layoutParams) {
        if (this.props.getContext().hasProperty(NativeReporter.get(25691))) {
            String alignment = (String) this.props.getContext().getProperty(NativeReporter.get(25691));
            if (alignment.equals(NativeReporter.get(25692))) {
                layoutParams.gravity = Gravity.LEFT;
            } else if (alignment.equals(NativeReporter.get(25693))) {
                layoutParams.gravity = Gravity.RIGHT;
            }
        }
    }

    /**
     * When the border-colour key is present, sets R.drawable.guide_map_background if there is no
     * background, then draws a stroke 2 converted units wide in the parsed colour. The cast
     * assumes that background is a GradientDrawable. The radius set here falls back to 0 when its
     * own key is absent.
     */
    public void setBorderColor(Context context, LinearLayout linearLayout) {

        if (this.props.getContext().hasProperty(NativeReporter.get(25694))) {

            if (linearLayout.getBackground() == null) {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.guide_map_background));
            }

            GradientDrawable drawable = (GradientDrawable) linearLayout.getBackground();
            drawable.setStroke(WidgetUtil.convertPixelToDp(context, 2.0F), Color.parseColor((String) this.props.getContext().getProperty(NativeReporter.get(25694))));

            int borderRadius = this.props.getContext().hasProperty(NativeReporter.get(25695)) ? (int) this.props.getContext().getProperty(NativeReporter.get(25695)) : 0;
            drawable.setCornerRadius(WidgetUtil.convertPixelToDp(context, borderRadius));

        }
    }

    /**
     * Changes the corner radius only when a background already exists, which in the constructor
     * means setBorderColor found its key. It then overrides the radius setBorderColor applied.
     */
    public void setBorderRadius(Context context, LinearLayout linearLayout) {
        if (this.props.getContext().hasProperty(NativeReporter.get(25696))) {
            if (linearLayout.getBackground() != null) {
                int borderRadius = (int) this.props.getContext().getProperty(NativeReporter.get(25696));
                GradientDrawable gradientDrawable = (GradientDrawable) linearLayout.getBackground();
                gradientDrawable.setCornerRadius(WidgetUtil.convertPixelToDp(context, borderRadius));
            }
        }
    }
}
