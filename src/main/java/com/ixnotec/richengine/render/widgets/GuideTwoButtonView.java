/*
 * A GuideButton that, once attached inside a RelativeLayout, applies its configured width and
 * positions itself. With an alignment set, it adds one parent rule (centre, left or right).
 * Without one, it chains all of the parent's children left to right and centres the group. Under
 * any other kind of parent it only runs the base attach logic.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideTwoButtonView extends GuideButton {

    public GuideTwoButtonView(Context context, PropsBase props) {
        super(context, props);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout rules apply only under a RelativeLayout; the parent is cast on that assumption.
        if (getLayoutParams() instanceof android.widget.RelativeLayout.LayoutParams) {
            RelativeLayout parentView = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // Integer.MIN_VALUE means no width was configured, so the existing width is kept.
            if (width != Integer.MIN_VALUE) {
                buttonLayoutParams.width = width;
            }
            setAlignment(parentView, buttonLayoutParams);
        }
    }

    /**
     * With no alignment, each child from index 1 is placed RIGHT_OF the one before it: three
     * children give 1 right of 0 and 2 right of 1, and gravity centres the row.
     */
    void setAlignment(RelativeLayout layout, RelativeLayout.LayoutParams lp) {
        if (!TextUtils.isEmpty(properties.getAlignment())) {
            String alignment = properties.getAlignment();
            if (alignment.equals(NativeReporter.getString(20480))) {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else if (alignment.equals(NativeReporter.getString(20479))) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            } else if (alignment.equals(NativeReporter.getString(20478))) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
        } else {
            if (layout.getChildCount() > 1) {
                for (int salf = 1; salf < layout.getChildCount(); salf++) {
                    View child = layout.getChildAt(salf);
                    View precedingChild = layout.getChildAt(salf - 1);
                    RelativeLayout.LayoutParams childLayoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    childLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    childLayoutParams.addRule(RelativeLayout.RIGHT_OF, precedingChild.getId());
                    // Marks each child that now has a sibling anchored to it.
                    precedingChild.setTag(R.id.WIDGET_ID_KEY, true);
                }
                // A 20 px left margin on this button is applied only when the parent holds more
                // than one child.
                lp.setMargins(20, 0, 0, 0);
            }
            layout.setGravity(Gravity.CENTER);
        }
    }
}
