/*
 * Sizes a GuideInputView to share a FlexboxLayout row: zero width plus flex grow 1 splits the free
 * space among siblings. A converted margin of 10 is applied on the left of every child after the
 * first. It also registers with the engine's VisibilityHandler when the props define a visible
 * rule.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class  GuideShortInputView extends GuideInputView {

    private final Context context;

    public GuideShortInputView(Context context, PropsBase propsBase) {
        super(context, propsBase);
        this.context = context;
        getLayoutParams().width = 0;

        if (propsBase.getVisible() != null) {
            propsBase.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(
                    propsBase.getVisible().getTrigger(),this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((FlexboxLayout.LayoutParams) getLayoutParams()).setFlexGrow(1.0f);
        int margin = WidgetUtil.convertPixelToDp(context, 10f);
        // The parent must be a FlexboxLayout; only the first child in the row keeps a zero left
        // margin.
        if (((FlexboxLayout) getParent()).indexOfChild(this) > 0) {
            ((FlexboxLayout.LayoutParams) getLayoutParams()).setMargins(margin, 0, 0, 0);
        }
    }
}
