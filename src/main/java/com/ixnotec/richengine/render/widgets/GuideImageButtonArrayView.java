/*
 * Image button variant for arrays that adjusts layout after the parent places it. The constructor
 * registers a global-layout listener: once the view sits in a FlexboxLayout that has a single flex
 * line, the listener makes the button container as tall as the flexbox, centres it vertically and
 * unregisters. On attach, the style decides the spacing. With an empty style or one matching a
 * NativeReporter string, the view takes the superclass width and gets a left margin in a
 * FlexboxLayout; otherwise it gets a top margin in a LinearLayout.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideImageButtonArrayView extends GuideImageButtonView {
    public GuideImageButtonArrayView(Context context, PropsBase imageButtonArrayProps) {
        super(context, imageButtonArrayProps);
        // Make it center vertical
        ViewTreeObserver vto = getViewTreeObserver();
        // Listeners can only be added while the observer is alive.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Outside a FlexboxLayout the listener stays registered and runs on every
                    // layout pass.
                    if (getLayoutParams() instanceof FlexboxLayout.LayoutParams) {
                        FlexboxLayout fb = (FlexboxLayout) getParent();
                        // With two or more flex lines the listener stays registered, so a later
                        // pass that finds a single line still applies the centring.
                        if (fb.getFlexLines().size() == 1) {
                            // The listener is removed before requestLayout, so the resulting
                            // layout pass does not run this code again.
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            imageButtonViewContainer.getLayoutParams().height = fb.getHeight();
                            imageButtonViewContainer.setGravity(Gravity.CENTER_VERTICAL);
                            requestLayout();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (TextUtils.isEmpty(this.imageButtonProps.getStyle()) || this.imageButtonProps.getStyle().equals(NativeReporter.getString(9929))) {
            this.getLayoutParams().width = width;
            int marginSize = 0;
            // Assumes the parent is a FlexboxLayout; any other parent throws ClassCastException.
            int index = ((FlexboxLayout) this.getParent()).indexOfChild(this);
            // Only views after the first get the gap, so the first child sits flush.
            if (index > 0) {
                marginSize = WidgetUtil.convertPixelToDp(getContext(), 10f);
            }
            ((LinearLayout.LayoutParams) imageButtonViewContainer.getLayoutParams()).setMargins(marginSize, 0, 0, 0);
        }
        else {
            int marginSize = 0;
            // Assumes a LinearLayout parent; the gap becomes a top margin.
            int index = ((LinearLayout)this.getParent()).indexOfChild(this);
            if (index > 0) {
                marginSize = WidgetUtil.convertPixelToDp(getContext(), 10f);
            }
            ((LinearLayout.LayoutParams) imageButtonViewContainer.getLayoutParams()).setMargins(0, marginSize, 0, 0);
        }
    }
}
