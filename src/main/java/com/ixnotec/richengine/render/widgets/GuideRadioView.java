/*
 * Wraps a radio group in a vertical container with an optional label, helper text and an error
 * line, added in that order. One layout value builds a GuideFloatingRadioGroup and any other
 * builds a GuideRadioGroup. Both are held through RadioGroupProtocol, so error tinting works the
 * same for either. A validator on the props registers this view for error messages from the
 * engine. A user selection through the group's item callback clears the error, and so does hiding
 * the view.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;

import strings.E;

public class GuideRadioView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener,
        ErrorStateHandler.OnErrorStateListener {

    private GuideTextView lblError;
    private final LinearLayout radioViewContainer;
    private RadioButtonProps radioButtonProps;
    private GuideTextView label;
    /**
     * Typed by the protocol so that setErrorText can toggle the button tint whichever group class
     * was built.
     */
    private RadioGroupProtocol guideRadioGroup;


    public GuideRadioView(Context context, PropsBase PropsBase) {
        super(context);
        radioButtonProps = (RadioButtonProps) PropsBase;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        radioViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(radioViewContainer);
        // Called before the group is created, so the label is the container's first child and sits
        // above the buttons.
        label = getLabel();
        guideRadioGroup = getRadioGroup();
        // Uses the same isInlineLayout test as getRadioGroup, so the cast always matches the class
        // that was built; it is needed because addView takes a View.
        radioViewContainer.addView(isInlineLayout() ? (GuideFloatingRadioGroup) guideRadioGroup : (GuideRadioGroup) guideRadioGroup);
        setHelperText(context);
        setWidgetContext();
        addView(radioViewContainer);
        // Creates the error line hidden, using a real context. Later calls pass a null context and
        // rely on the line already existing.
        setErrorText(context, null);
        if (radioButtonProps.getValidator() != null)
            PropsBase.getEngine().getErrorStateHandler().setOnErrorStateListener(this);
        setTag(R.id.STYLE_LOADED,true);
    }

    /**
     * The item callback clears the error as soon as the user picks an option.
     */
    private GuideFloatingRadioGroup getFloatingRadioGroup() {
        GuideFloatingRadioGroup guideFloatingRadioGroup = new GuideFloatingRadioGroup(getContext(), radioButtonProps);
        guideFloatingRadioGroup.setItemClick(new GuideRadioGroup.OnItemClick() {
            @Override
            public void onItemClick(View view) {
                setErrorText(null, null);
            }
        });
        return guideFloatingRadioGroup;
    }

    private GuideRadioGroup getGuideRadioGroup() {
        GuideRadioGroup gGuideRadioGroup = new GuideRadioGroup(getContext(), radioButtonProps);
        gGuideRadioGroup.setItemClick(new GuideRadioGroup.OnItemClick() {
            @Override
            public void onItemClick(View view) {
                setErrorText(null, null);
            }
        });
        return gGuideRadioGroup;
    }

    private boolean isInlineLayout() {
        return radioButtonProps.getLayout().equals(E.a(48007));
    }

    @Override
    public void onEnabledState() {

    }

    /**
     * Handles only messages whose id matches this field and returns true for them; messages for
     * other widgets return false and change nothing.
     */
    @Override
    public boolean onErrorState(String id, String message) {
        if (id.equals(radioButtonProps.getId())) {
            setErrorText(getContext(), message);
            return true;
        }
        return false;
    }


    @Override
    public void onForceDisable() {

    }

    @Override
    public void onVisibilityChange() {

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the view also drops any error, so it does not come back when the view is shown
        // again.
        if (visibility == GONE) {
            setErrorText(null, null);
        }
    }

    /**
     * A null or empty message hides the line and resets the button tint. Any other text shows the
     * line and tints the buttons with the error color.
     */
    protected void setErrorText(Context context, String message) {
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, message);
            radioViewContainer.addView(lblError);
            ((LinearLayout.LayoutParams) lblError.getLayoutParams()).setMargins(0, 10, 0, 0);
        }

        if (TextUtils.isEmpty(message)) {
            lblError.setVisibility(GONE);
            guideRadioGroup.showCheckError(false);
        } else {
            lblError.setVisibility(VISIBLE);
            lblError.setText(message);
            guideRadioGroup.showCheckError(true);

        }
    }

    /**
     * Added only when help text exists. It lands between the group and the error line because it
     * is added before setErrorText creates that line.
     */
    protected void setHelperText(Context context) {
        if (!TextUtils.isEmpty(radioButtonProps.getHelpText())) {
            GuideTextView lblHelperText = new GuideTextView(context, null, R.style.GuideHelperDefault_GuideHelper, radioButtonProps.getHelpText());
            radioViewContainer.addView(lblHelperText);
            ((LinearLayout.LayoutParams) lblHelperText.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    public void setVisibilityState(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Returns early when there is no label, because every step styles the label. The text size is
     * read as an integer number of sp.
     */
    public void setWidgetContext() {
        if (radioButtonProps == null || label == null)
            return;
        if (radioButtonProps.getContext().hasProperty(BaseContext.TEXT_COLOR))
            label.setTextColor(Color.parseColor((String) radioButtonProps.getContext().getProperty(BaseContext.TEXT_COLOR)));
        label.setTextStyle(radioButtonProps.getContext());
        if (radioButtonProps.getContext().hasProperty(BaseContext.TEXT_SIZE))
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) radioButtonProps.getContext().getProperty(BaseContext.TEXT_SIZE));
        setLabelAlignment();
    }

    /**
     * Only three alignment values are recognised; any other value leaves the label's gravity
     * unchanged.
     */
    private void setLabelAlignment() {
        if (radioButtonProps.getContext().hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            String alignment = (String) radioButtonProps.getContext().getProperty(BaseContext.TEXT_ALIGNMENT);
            if (alignment.equals(E.a(48010))) {
                label.setGravity(Gravity.CENTER);
            } else if (alignment.equals(E.a(48009))) {
                label.setGravity(Gravity.LEFT);
            } else if (alignment.equals(E.a(48008))) {
                label.setGravity(Gravity.RIGHT);
            }
        }
    }

    /**
     * Adds the label to the container as a side effect and returns null when the label text is
     * empty. The bottom margin is 5 converted units.
     */
    GuideTextView getLabel() {
        if (!TextUtils.isEmpty(radioButtonProps.getLabel())) {
            GuideTextView lblLabel = new GuideTextView(getContext(), radioButtonProps.getLabel());
            radioViewContainer.addView(lblLabel);
            int padding = WidgetUtil.convertPixelToDp(getContext(), 5.0F);
            ((LinearLayout.LayoutParams) lblLabel.getLayoutParams()).setMargins(0, 0, 0, padding);
            return lblLabel;
        } else return null;

    }

    RadioGroupProtocol getRadioGroup() {
        return isInlineLayout() ? getFloatingRadioGroup() : getGuideRadioGroup();
    }
}
