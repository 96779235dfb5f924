/*
 * A labelled checkbox field: a vertical container holding an optional label, a GuideCheckView with
 * the boxes, a hidden error label and an optional helper text, in that order. Validation errors
 * arrive through the engine's ErrorStateHandler and are shown only when their id matches this
 * node. Showing an error also tints the boxes. A box click, or the view going GONE, hides the
 * error again. The label takes text colour, style, size and alignment from the node's BaseContext.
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
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

public class GuideCheckboxView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener,
        EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {

    private CheckBoxProps checkBoxProps;
    private GuideCheckView guideCheckView;
    private final LinearLayout checkBoxViewContainer;
    protected GuideTextView lblError;

    public GuideCheckboxView(Context context, PropsBase properties) {
        super(context);

        checkBoxProps = (CheckBoxProps) properties;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        checkBoxViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(checkBoxViewContainer);

        GuideTextView l = setLabel(context);
        // Must come before setErrorText, which calls showCheckError on guideCheckView.
        setCheckbox(context);
        // A null text creates the error label and leaves it hidden, so it keeps its slot under the
        // checkboxes.
        setErrorText(context, null);

        // The listener is registered only when the node has a validator.
        if (checkBoxProps.getValidator() != null) {
            ErrorStateHandler errorStateHandler = properties.getEngine().getErrorStateHandler();
            errorStateHandler.setOnErrorStateListener(this);
        }

        setHelperText(context);

        BaseContext cx = checkBoxProps.getContext();
        if (cx != null) {
            if (l != null) {
                if (cx.hasProperty(BaseContext.TEXT_COLOR)) {
                    l.setTextColor(Color.parseColor((String) cx.getProperty(BaseContext.TEXT_COLOR)));
                }
                l.setTextStyle(cx);
                if (cx.hasProperty(BaseContext.TEXT_SIZE)) {
                    // Size is taken as scaled pixels, so a context value of 14 gives 14sp.
                    l.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) cx.getProperty(BaseContext.TEXT_SIZE));
                }
                setTextAlignment(l, cx);
            }
        }

        addView(checkBoxViewContainer);
        setTag(R.id.STYLE_LOADED, true);
    }

    private void setTextAlignment(GuideTextView l, BaseContext cx) {
        // text alignment
        if (cx.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            String alignment = (String) cx.getProperty(BaseContext.TEXT_ALIGNMENT);
            int textAlignment;
            // The first encoded value selects CENTER and the second RIGHT. Any other value,
            // including unknown ones, falls back to LEFT.
            if (alignment.equals(NativeReporter.decode(3990))) {
                textAlignment = Gravity.CENTER;
            } else if (alignment.equals(NativeReporter.decode(3991))) {
                textAlignment = Gravity.RIGHT;
            } else {
                textAlignment = Gravity.LEFT;
            }
            l.setGravity(textAlignment);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onVisibilityChange() {
    }

    @Override
    public void onEnabledState() {
    }

    @Override
    public void onForceDisable() {
    }

    @Override
    public boolean onErrorState(String id, String message) {

        // Returns true only when the error targets this node's id; for any other id the label is
        // left untouched and false is returned.
        if (id.equals(checkBoxProps.getId())) {
            setErrorText(getContext(), message);
            return true;
        }
        return false;

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            // Clearing here is what setVisibilityState(false) relies on to drop a stale error
            // message.
            setErrorText(null, null);
        }
    }

    GuideCheckView setCheckbox(Context context) {
        guideCheckView = new GuideCheckView(context, checkBoxProps);

        // clicking a checkbox removes the error label
        guideCheckView.setItemClick(item -> {
                    setErrorText(null, null);
                }
        );
        checkBoxViewContainer.addView(guideCheckView);
        return guideCheckView;
    }

    protected void setErrorText(Context context, String errorText) {

        // The label is created once, on the first call, and later calls only change its text and
        // visibility.
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, errorText);
            checkBoxViewContainer.addView(lblError);
            LinearLayout.LayoutParams errorTextParams = (LayoutParams) lblError.getLayoutParams();
            // Margins are set after addView, once the container has given the label its layout
            // params. The values are raw pixels.
            errorTextParams.setMargins(0, 10, 0, 0);
        }
        // Both null and "" count as no error: the label is hidden and the normal tint is restored.
        if (TextUtils.isEmpty(errorText)) {
            lblError.setVisibility(GONE);
            guideCheckView.showCheckError(false);
        } else {
            lblError.setVisibility(VISIBLE);
            lblError.setText(errorText);
            guideCheckView.showCheckError(true);
        }
    }

    protected void setHelperText(Context context) {
        // Nothing is added when there is no help text, so the container ends with the error label.
        if (!TextUtils.isEmpty(checkBoxProps.getHelpText())) {
            GuideTextView lbl = new GuideTextView(context, null, R.attr.GuideHelpStyle, checkBoxProps.getHelpText());
            checkBoxViewContainer.addView(lbl);
            LinearLayout.LayoutParams params = (LayoutParams) lbl.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
    }

    GuideTextView setLabel(Context context) {
        if (!TextUtils.isEmpty(checkBoxProps.getLabel())) {
            GuideTextView lbl = new GuideTextView(context, checkBoxProps.getLabel());
            checkBoxViewContainer.addView(lbl);
            LinearLayout.LayoutParams params = (LayoutParams) lbl.getLayoutParams();
            params.setMargins(0, 0, 0, 20);
            return lbl;
        }
        // A null return tells the constructor to skip the label styling.
        return null;
    }

    public void setVisibilityState(boolean visibility) {
        // False maps to GONE rather than INVISIBLE, so the field takes no space and its error and
        // selections are cleared.
        this.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


}
