/*
 * Wraps one GuideButton, built from the same props, in an inner container that is added to this
 * outer layout. Enable, force-disable and visibility callbacks are passed straight to that button,
 * and so are reads and writes of its background. When the view is attached, the container takes
 * the button's width and CENTER gravity.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.ButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideButtonView extends LinearLayout implements
        EnableStateHandler.OnEnabledStateListener, VisibilityHandler.OnVisibilityChangeListener {

    /**
     * Holds only the button. It gets the button's width on attach so that its CENTER gravity can
     * position it inside this layout.
     */
    protected final LinearLayout buttonContainer;

    protected GuideButton guideButton;
    protected ButtonProps properties;

    public GuideButtonView(Context context,
                           PropsBase props) {
        super(context);
        // The props must be a ButtonProps; any other PropsBase subtype throws ClassCastException
        // here.
        properties = (ButtonProps) props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        buttonContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(buttonContainer);
        guideButton = new GuideButton(context, props);
        buttonContainer.addView(guideButton);
        addView(buttonContainer);
        setTag(R.id.STYLE_LOADED, true);
    }

    public Drawable getButtonBackGround() {
        // getCurrent returns the drawable being shown for the background's present state. If the
        // button has no background, this throws NullPointerException.
        return guideButton.getBackground().getCurrent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on attach rather than in the constructor. It copies the button's width field
        // onto the params the container already received from WidgetUtil.
        buttonContainer.getLayoutParams().width = guideButton.width;
        ((LayoutParams) buttonContainer.getLayoutParams()).gravity = Gravity.CENTER;
    }

    @Override
    public void onEnabledState() {
        guideButton.onEnabledState();
    }

    @Override
    public void onForceDisable() {
        guideButton.onForceDisable();
    }

    @Override
    public void onVisibilityChange() {
        guideButton.onVisibilityChange();
    }

    public void setButtonBackground(Drawable background) {
        guideButton.setBackground(background);
    }

    /**
     * Vertical orientation, full parent width, height wrapping the content.
     */
    protected void setContainerLayoutParams() {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
