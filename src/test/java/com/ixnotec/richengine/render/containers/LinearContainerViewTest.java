package com.ixnotec.richengine.render.containers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinearContainerViewTest {

    /** A left margin set on a container without props is applied when the container is attached. */
    @Test
    public void leftMarginWithoutPropsIsAppliedOnAttach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearContainerView container = new LinearContainerView(activity, null);
        container.setLeftMargin(7);
        LinearLayout parent = new LinearLayout(activity);
        parent.addView(container);
        activity.setContentView(parent);
        assertEquals(7, ((LinearLayout.LayoutParams) container.getLayoutParams()).leftMargin);
    }
}
