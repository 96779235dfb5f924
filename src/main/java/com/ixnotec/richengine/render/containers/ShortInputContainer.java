package com.ixnotec.richengine.render.containers;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Holds short inputs side by side, such as the start and end dates of a range, as its direct
 * children.
 */
public class ShortInputContainer extends LinearLayout {

    public ShortInputContainer(Context context, PropsBase props) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
