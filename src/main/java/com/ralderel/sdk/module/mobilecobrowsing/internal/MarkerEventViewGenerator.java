package com.ralderel.sdk.module.mobilecobrowsing.internal;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.module.mobilecobrowsing.internal.model.MarkerEventStub;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the agent's markers over the active activity: a point is a filled circle, an area an
 * outlined rectangle, each in the marker's colour and at its screen position. A marker with the
 * same id is moved, not added twice. The overlay carries the marker_overlay id, so the screen
 * capture leaves it out.
 */
public class MarkerEventViewGenerator {

    private final Map<String, View> markers = new HashMap<>();
    private FrameLayout overlay;

    public void onMarkerEvent(MarkerEventStub marker) {
        final Activity activity = ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            if (overlay == null || overlay.getParent() != content) {
                destroy();
                overlay = new FrameLayout(activity);
                overlay.setId(R.id.marker_overlay);
                content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            View view = markers.get(marker.getMarkerId());
            if (view == null) {
                view = new View(activity);
                markers.put(marker.getMarkerId(), view);
                overlay.addView(view);
            }
            final GradientDrawable shape = new GradientDrawable();
            final int color = marker.getColor().toInt();
            if (marker.isPoint()) {
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(color);
            } else {
                shape.setStroke(4, color);
            }
            view.setBackground(shape);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(marker.getWidth(), 1), Math.max(marker.getHeight(), 1));
            params.leftMargin = marker.getPosX();
            params.topMargin = marker.getPosY();
            view.setLayoutParams(params);
        });
    }

    public void destroy() {
        markers.clear();
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
