/*
 * Builds a vertical form-input widget from InputProps by stacking an optional label, an edit
 * field, a hidden error line and optional helper text in an inner container, which is then added
 * to this view. Errors arrive through the engine's error-state handler as onErrorState calls
 * carrying a control id. Only a matching id shows the message, and any edit in the field or hiding
 * the view clears it again. Visibility comes from evaluating the props' visibility guard through
 * the engine manager, and the props flag and the view's visibility are updated together. Border,
 * margin and padding styling is applied on attach, not in the constructor.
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
import com.ixnotec.richengine.store.nodestore.controls.InputProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import strings.NativeReporter;

/**
 * Base implementation of input view
 */
public class GuideInputView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener, ErrorStateHandler.OnErrorStateListener {


    /**
     * Inner container holding label, input, error line and help text in the order they are added;
     * it becomes this view's only child at the end of the constructor.
     */
    protected LinearLayout inputViewContainer;
    protected GuideEditText guideEditText;
    protected GuideTextView lblError;
    /**
     * Set only by the two-argument constructor. The one-argument constructor leaves this and every
     * widget field null, so the other methods assume the two-argument path ran.
     */
    protected InputProps inputProps;

    /**
     * Creates a bare layout with no props, children or listeners.
     */
    public GuideInputView(Context context) {
        super(context);
    }

    /**
     * @param base Guide input wrapper control
     */
    public GuideInputView(Context context, PropsBase base) {
        super(context);
        // Throws ClassCastException if base is not an InputProps.
        this.inputProps = (InputProps) base;

        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        inputViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(inputViewContainer);

        // The order of these calls fixes the stacking order: label if present, edit field, error
        // line, then help text.
        GuideTextView guideTextView = setLabel(context);
        inputViewContainer.addView(setInput());
        // Creates the error label up front; with a null message it starts hidden and the field
        // shows its normal background.
        setErrorText(context, null);

        // Only inputs that have a validator register to receive error callbacks.
        if (inputProps.getValidator() != null) {
            base.getEngine().getErrorStateHandler().setOnErrorStateListener(this);
        }

        setHelperText(context);
        // The label is null when the props have no label text, and setViewContext then styles
        // nothing.
        setViewContext(guideTextView);
        addView(inputViewContainer);
        setTag(R.id.STYLE_LOADED, true);
    }

    private boolean checkCondition(String condition) {
        boolean result = false;
        // Evaluation of the guard expression is delegated to the shared EngineManager, scoped to
        // this control's engine.
        result = EngineManager.getEngineManager().evaluateLogicalExpression(condition, inputProps.getEngine());
        return result;
    }

    private void setBorderProperties () {
        WidgetUtil.setBorderProperties(getContext(), guideEditText, inputProps);
    }

    private void setControlContextProperties() {
        setBorderProperties();
        setMarginProperties();
    }

    /**
     * Adds the outline background only when the container has none, so an existing background is
     * kept; the padding values are raw pixels.
     */
    private void setInputBackground() {
        if (inputViewContainer.getBackground() == null) {
            inputViewContainer.setBackground(WidgetUtil.getBasicOutlineBackgroundDrawable(getContext().getResources()));
            inputViewContainer.setPadding(25, 20, 25, 20);
        }
    }

    private void setMarginProperties () {
        WidgetUtil.setLeftRightMarginProperties(getContext(), (LinearLayout.LayoutParams) guideEditText.getLayoutParams(), inputProps);
    }

    /**
     * Maps the TEXT_ALIGNMENT string to gravity: one value centers, a second right-aligns, and any
     * other value falls back to left. Without the property the gravity is left as it was.
     */
    private void setTextAlignment(GuideTextView textView, BaseContext context) {
        if (context.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            // The cast assumes the property is stored as a String.
            final String textAlignment = (String) context.getProperty(BaseContext.TEXT_ALIGNMENT);
            if (textAlignment.equals(NativeReporter.lookup(51262))) {
                textView.setGravity(Gravity.CENTER);
            } else if (textAlignment.equals(NativeReporter.lookup(51263))) {
                textView.setGravity(Gravity.RIGHT);
            } else {
                textView.setGravity(Gravity.LEFT);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Border and margin settings run on every attach. They read the edit field's LinearLayout
        // params, which exist once setInput's result has been added to the container.
        setControlContextProperties();

        // The value 5 is passed through WidgetUtil's conversion and used as equal padding on all
        // four sides of the edit field.
        int padding = WidgetUtil.convertPixelToDp(getContext(), 5);
        guideEditText.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onEnabledState() {
        guideEditText.onEnabledState();
    }

    @Override
    public boolean onErrorState(String id, String err) {
        // Returns true when the error belongs to this control and is shown, and false for any
        // other id, leaving this view unchanged.
        if (id.equals(inputProps.getId())) {
            setErrorText(getContext(), err);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onForceDisable() {
        guideEditText.onForceDisable();
    }

    /**
     * on change of variable listen to this function
     */
    @Override
    public void onVisibilityChange() {
        // The guard is re-evaluated on every change notification, so visibility always follows the
        // current engine state.
        final boolean visibility = checkCondition(inputProps.getVisible().getGuard());
        setVisibilityState(visibility);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) { // hiding error
            // A null context is enough here because the constructor already created lblError, so
            // the creation branch is skipped.
            setErrorText(null, null);
        }
    }

    /**
     * Creates the error label on its first call. A null or empty message hides it, removes the
     * field's trailing icon and restores the normal background. Any other text shows it with the
     * error icon in the right-hand slot and the error background.
     */
    protected void setErrorText(final Context context, final String err) {

        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, err);
            inputViewContainer.addView(lblError);

            // addView into a LinearLayout gives LinearLayout.LayoutParams, so the cast holds; 10
            // px of top margin separates the error from the field.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lblError.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 0);
        }

        if (TextUtils.isEmpty(err)) {
            lblError.setVisibility(View.GONE);
            guideEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            guideEditText.setBackground(getContext().getResources().getDrawable(R.drawable.guide_edit_background));
        } else {
            lblError.setVisibility(View.VISIBLE);
            lblError.setText(err);
            guideEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_error, 0);
            guideEditText.setBackground(getContext().getResources().getDrawable(R.drawable.guide_edit_error_background));
        }

    }

    protected void setHelperText(Context context) {
        // Help text is added only when non-empty, and it always sits below the error line.
        if (!TextUtils.isEmpty(inputProps.getHelpText())) {
            GuideTextView helpTextView = new GuideTextView(context, null, R.attr.GuideHelpStyle, inputProps.getHelpText());

            inputViewContainer.addView(helpTextView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helpTextView.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 0);
        }
    }

    /**
     * Creates the field and stores it in guideEditText; any text change clears the current error,
     * whether or not it was shown.
     */
    GuideEditText setInput() {
        guideEditText = new GuideEditText(getContext(), inputProps);
        guideEditText.setOnEditTextChange(new GuideEditText.OnEditTextChange() {
            @Override
            public void onChange() {
                setErrorText(null, null);
            }
        });
        return guideEditText;
    }


    /**
     * Returns the created label, or null when the label text is null or empty.
     */
    GuideTextView setLabel(Context context) {
        if (!TextUtils.isEmpty(inputProps.getLabel())) {
            GuideTextView labelView = new GuideTextView(context, inputProps.getLabel());

            inputViewContainer.addView(labelView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 20);
            return labelView;
        }
        return null;
    }


    public void setText(String text) {
        guideEditText.setText(text);
    }

    void setViewContext(GuideTextView textView) {
        // Applies text color, size in sp, style and alignment from the props context to the label.
        // Color.parseColor throws IllegalArgumentException on an unrecognised color string, and
        // the size must be stored as an Integer.
        final BaseContext context = inputProps.getContext();

        //Context might be null sometimes, so check for null before setting the props.
        if (context != null && textView != null) {

            if (context.hasProperty(BaseContext.TEXT_COLOR))
                textView.setTextColor(Color.parseColor((String) context.getProperty(BaseContext.TEXT_COLOR)));

            if (context.hasProperty(BaseContext.TEXT_SIZE))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (Integer) context.getProperty(BaseContext.TEXT_SIZE));

            textView.setTextStyle(context);
            setTextAlignment(textView, context);
        }


    }


    /**
     * Update the visibility state to my local variable
     */
    public void setVisibilityState(final boolean isVisible) {
        // Keeps the props' visible flag in step with the view, so anything that reads the props
        // sees the same state.
        inputProps.getVisible().setVisible(isVisible);
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    public void shouldAutoFormatDate(boolean shouldAutoFormat) {
        // Forwarded unchanged to the edit field.
        guideEditText.shouldFormatDate(shouldAutoFormat);
    }



}
