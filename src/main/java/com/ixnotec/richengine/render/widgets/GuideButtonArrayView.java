/*
 * Lays out a button that sits in a group of buttons once it is attached. With a non-empty style
 * other than E.a(4682), it spaces the button 10 converted pixels from its previous sibling. In a
 * LinearContainerView that spacing is a top margin, otherwise a left margin in a flex row.
 * Otherwise it copies the inner button's width and adds only the flex spacing.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.E;

public class GuideButtonArrayView extends GuideButtonView {

    private final Context context;

    public GuideButtonArrayView(Context context, PropsBase props) {
        super(context,props);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!TextUtils.isEmpty(properties.getStyle()) && !properties.getStyle().equals(E.a(4682))) {
            if (getParent() instanceof LinearContainerView) {
                int start = 0;
                if (((LinearLayout) getParent()).indexOfChild(this) > 0) {
                    start = WidgetUtil.convertPixelToDp(context, 10);
                }
                ((LinearLayout.LayoutParams) getLayoutParams()).setMargins(0, start, 0, 0);
            }
            else setFlexMargin(0);
        }
        else {
            // Copies the width chosen by the wrapped button's styling, which may still be the
            // Integer.MIN_VALUE sentinel.
            getLayoutParams().width = guideButton.width;
            if (!(getParent() instanceof LinearContainerView)) setFlexMargin(0);
        }
    }

    private void setFlexMargin(int start) {
        // Any parent that is not a LinearContainerView is cast to FlexboxLayout. The first child
        // keeps the passed start, 0 in both callers.
        if (((FlexboxLayout) getParent()).indexOfChild(this) > 0)
            start = WidgetUtil.convertPixelToDp(context, 10);
        ((FlexboxLayout.LayoutParams) getLayoutParams()).setMargins(start, 0, 0, 0);
    }

}
