package com.ixnotec.richengine.render.widgets;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.nodestore.controls.ListSelectableGroupProps;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideListSelectableGroupViewTest {

    private static ListSelectableGroupProps props(boolean forceDisable) {
        ListSelectableGroupProps props = new ListSelectableGroupProps();
        props.setItems(new ArrayList<>(Arrays.asList("a", "b")));
        props.setEngine(new RenderingEngine(new NuanceTransitionHandler()));
        props.setForceDisable(forceDisable);
        return props;
    }

    private static void tapSecondRow(GuideListSelectableGroupView view) {
        view.guideListView.performItemClick(new TextView(view.getContext()), 1, 1);
    }

    /** A tap on a list that is force-disabled from the start leaves nothing picked. */
    @Test
    public void forceDisabledListIgnoresTaps() {
        ListSelectableGroupProps props = props(true);
        tapSecondRow(new GuideListSelectableGroupView(RuntimeEnvironment.getApplication(), props));
        assertEquals(-1, props.getSelectedIndex());
    }

    /** A tap after the view locks leaves nothing picked. */
    @Test
    public void listDisabledLaterIgnoresTaps() {
        ListSelectableGroupProps props = props(false);
        GuideListSelectableGroupView view = new GuideListSelectableGroupView(RuntimeEnvironment.getApplication(), props);
        view.onForceDisable();
        tapSecondRow(view);
        assertEquals(-1, props.getSelectedIndex());
    }
}
