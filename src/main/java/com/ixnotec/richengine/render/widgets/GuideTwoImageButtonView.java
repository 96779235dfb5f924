/*
 * An image button sized to its content that lays out beside sibling buttons. The constructor gives
 * it a fresh view id, so siblings can anchor to it. It sets the button, its inner container and
 * the main container to wrap their width, and centres the image container vertically. A one-time
 * layout listener then stretches the button to the height of a RelativeLayout parent. On attach,
 * under a RelativeLayout it applies the configured width, the alignment rules and vertical
 * centring. Under a LinearLayout it only adds a top margin to buttons after the first.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideTwoImageButtonView extends GuideImageButtonView {

    public GuideTwoImageButtonView(final Context context, final PropsBase props) {
        super(context, props);
        // A unique id is needed because setAlignment anchors siblings with RIGHT_OF using the
        // preceding child's id.
        setId(WidgetUtil.generateViewId());

        getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageButtonViewContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mainContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The inner container fills the button's height, so the vertical centring on the next line
        // centres its content in the full button.
        imageButtonViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        imageButtonViewContainer.setGravity(Gravity.CENTER_VERTICAL);
        setTag(R.id.STYLE_LOADED, true);
        final ViewTreeObserver vto = getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself before doing anything else, so the height copy
                    // runs on the first global layout only.
                    GuideTwoImageButtonView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (GuideTwoImageButtonView.this.getParent() instanceof RelativeLayout) {
                        RelativeLayout parent = (RelativeLayout) GuideTwoImageButtonView.this.getParent();
                        // The parent's measured height only exists after layout, which is why this
                        // runs in a layout callback; requestLayout applies the new height.
                        GuideTwoImageButtonView.this.getLayoutParams().height = parent.getHeight();
                        GuideTwoImageButtonView.this.requestLayout();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getLayoutParams() instanceof android.widget.RelativeLayout.LayoutParams) {
            RelativeLayout parentView = (RelativeLayout) getParent();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) getLayoutParams();
            // Integer.MIN_VALUE marks an unset width; any other value replaces the layout width.
            if (width != Integer.MIN_VALUE) {
                layoutParams1.width = width;
            }
            setAlignment(parentView, layoutParams1);
            // Added after the alignment rules, so every button under a RelativeLayout is also
            // vertically centred.
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else {
            // Any parent whose params aren't RelativeLayout's is cast to LinearLayout here.
            LinearLayout linearLayout = (LinearLayout) getParent();
            int index = linearLayout.indexOfChild(GuideTwoImageButtonView.this);
            // Only buttons after the first get a top margin of 10 converted with convertPixelToDp;
            // the first stays flush with the top.
            if (index > 0)
                ((LinearLayout.LayoutParams) imageButtonViewContainer.getLayoutParams()).setMargins(0, WidgetUtil.convertPixelToDp(getContext(), 10.0F), 0, 0);
        }
    }

    /**
     * Uses the same rules as GuideTwoButtonView's alignment, but reads the alignment from
     * imageButtonProps.
     */
    void setAlignment(RelativeLayout layout, RelativeLayout.LayoutParams lp) {
        if (!TextUtils.isEmpty(imageButtonProps.getAlignment())) {
            String alignment = imageButtonProps.getAlignment();
            if (alignment.equals(NativeReporter.getString(10022))) {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else if (alignment.equals(NativeReporter.getString(10021))) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            } else if (alignment.equals(NativeReporter.getString(10020))) {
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
                    precedingChild.setTag(R.id.WIDGET_ID_KEY, true);
                }
                // The 20 px left margin applies to this button only, and only when the parent
                // holds more than one child.
                lp.setMargins(20, 0, 0, 0);
            }
            layout.setGravity(Gravity.CENTER);
        }
    }
}
