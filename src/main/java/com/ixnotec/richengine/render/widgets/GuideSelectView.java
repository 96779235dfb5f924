/*
 * Builds a vertical select control around a GuideSpinnerView, stacking an optional label, an error
 * line, the spinner's container and optional help text in an inner container, in the order each is
 * created. Error messages come from the engine's ErrorStateHandler when the props carry a
 * validator, and are shown only for a matching node id. Picking an item or setting the view GONE
 * clears them. Label styling comes from the props' BaseContext, while margins and spinner padding
 * wait until the view is attached.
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
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;

import strings.E;

public class GuideSelectView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {
    private GuideSpinnerView guideSpinnerView;
    private final LinearLayout spinnerContainer;
    private final LinearLayout selectViewContainer;
    private SelectProps selectProps;
    /**
     * Created on the first setErrorText call and reused afterwards, so later calls only change its
     * text and visibility.
     */
    protected GuideTextView lblError;

    public GuideSelectView(Context context, PropsBase propsBase) {
        super(context);
        selectProps = (SelectProps) propsBase;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        selectViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(selectViewContainer);

        spinnerContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(spinnerContainer);

        GuideTextView textView = setLabel(context);

        setSpinner(context);

        // Must run after setSpinner because setErrorText calls guideSpinnerView.showErrorIcon;
        // with a null message it creates the error line hidden and turns the icon off.
        setErrorText(context, null);

        // Only validated selects subscribe to error messages; without a validator this control is
        // never registered with the ErrorStateHandler.
        if(selectProps.getValidator()!=null)
            propsBase.getEngine().getErrorStateHandler().setOnErrorStateListener(this);

        BaseContext baseContext=selectProps.getContext();
        // Styling needs both a context and a label; with an empty label setLabel returned null and
        // this whole block is skipped.
        if(baseContext!=null && textView!=null) {
            if (baseContext.hasProperty(BaseContext.TEXT_COLOR))
                textView.setTextColor(Color.parseColor((String) baseContext.getProperty(BaseContext.TEXT_COLOR)));
            setTextAlignment(textView, baseContext);
            textView.setTextStyle(baseContext);
            if (baseContext.hasProperty(BaseContext.TEXT_SIZE)) {
                // The property must hold an Integer for this cast; the value is applied in scaled
                // pixels.
                int textSize = (int) baseContext.getProperty(BaseContext.TEXT_SIZE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }

        // Added after the error line created above, so the error text sits between the label and
        // the spinner.
        selectViewContainer.addView(spinnerContainer);

        setHelperText(context);

        addView(selectViewContainer);

        setTag(R.id.STYLE_LOADED,true);
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition,selectProps.getEngine());
    }

    private void setBorderProperties() {
        WidgetUtil.setBorderProperties(getContext(), guideSpinnerView, selectProps);
    }

    private void setMarginProperties() {
        // Runs from onAttachedToWindow and casts the container's params to
        // LinearLayout.LayoutParams before applying left and right margins from the props.
        WidgetUtil.setLeftRightMarginProperties(getContext(), (LinearLayout.LayoutParams) selectViewContainer.getLayoutParams(), selectProps);
    }

    private void setSelectControlProperties() {
        setMarginProperties();
    }

    private void setTextAlignment(GuideTextView textView, BaseContext baseContext) {
        if(baseContext.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            String alignment=(String)baseContext.getProperty(BaseContext.TEXT_ALIGNMENT);
            // Compares with two looked-up strings: the first centres the label, the second
            // right-aligns it, and any other value left-aligns it; without the property the
            // gravity is left as is.
            if (alignment.equals(E.a(45782))) {
                textView.setGravity(Gravity.CENTER);
            } else if (alignment.equals(E.a(45783))) {
                textView.setGravity(Gravity.RIGHT);
            } else {
                textView.setGravity(Gravity.LEFT);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setSelectControlProperties();
        // The converted value of 1 is applied as equal padding on all four sides, and it is
        // reapplied on every attach.
        int padding = WidgetUtil.convertPixelToDp(getContext(), 1f);
        guideSpinnerView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onEnabledState() {
    }

    @Override
    public void onForceDisable() {

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only GONE clears the error; INVISIBLE keeps the message for when the view shows again.
        if (visibility == View.GONE)
            setErrorText(getContext(), null);
    }

    @Override
    public void onVisibilityChange() {

    }

    @Override
    public boolean onErrorState(String triggerNodeId, String errorMessage) {
        // Messages for other nodes are ignored and reported with false; a match shows the message
        // and returns true.
        if(triggerNodeId.equals(selectProps.getId())) {
            setErrorText(getContext(), errorMessage);
            return true;
        }
        return false;
    }


    protected void setErrorText(Context context, String errorText) {
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, errorText);
            selectViewContainer.addView(lblError);
            LayoutParams layoutParams = (LayoutParams) lblError.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 0);
        }
        // Null or empty text hides both the line and the spinner's error icon; any other text
        // shows both and replaces the message.
        if (TextUtils.isEmpty(errorText)) {
            guideSpinnerView.showErrorIcon(false);
            lblError.setVisibility(View.GONE);
        } else {
            guideSpinnerView.showErrorIcon(true);
            lblError.setVisibility(View.VISIBLE);
            lblError.setText(errorText);
        }
    }

    protected void setHelperText(Context context) {
        String helpText=selectProps.getHelpText();
        if(!TextUtils.isEmpty(helpText)) {
            GuideTextView helpTextView =new GuideTextView(context, null, R.attr.GuideHelpStyle, helpText);
            selectViewContainer.addView(helpTextView);
            LayoutParams layoutParams = (LayoutParams)helpTextView.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
        }
    }

    GuideTextView setLabel(Context context) {
        // No view is created for a null or empty label, and the null return tells the constructor
        // to skip label styling.
        if(!TextUtils.isEmpty(selectProps.getLabel())) {
            GuideTextView textView = new GuideTextView(context, selectProps.getLabel());
            selectViewContainer.addView(textView);
            LayoutParams layoutParams = (LayoutParams)textView.getLayoutParams();
            layoutParams.setMargins(0,0,0,20);
            return textView;
        }
        return null;
    }

    GuideSpinnerView setSpinner(Context context) {
        guideSpinnerView = new GuideSpinnerView(context, selectProps);
        guideSpinnerView.setItemClick(new GuideSpinnerView.OnItemClick() {
            @Override
            public void onItemClick(View view) {
                // Choosing any item clears the current error message and icon.
                setErrorText(getContext(), null);
            }
        });
        spinnerContainer.addView(guideSpinnerView);
        return guideSpinnerView;
    }

    public void setVisibilityState(boolean state) {
        // Hiding uses GONE, which through onVisibilityChanged also clears any error message.
        this.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
