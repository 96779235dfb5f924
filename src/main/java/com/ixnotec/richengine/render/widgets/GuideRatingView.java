/*
 * Shows a star rating bar read from a layout, with an optional label and an error line below it in
 * a vertical container. The field count sets both the number of stars and the maximum. A user
 * change stores the rating as an int, clears the error and fires the props event. The listener and
 * the submit and error registrations are set up only when the props are not force-disabled. Hiding
 * the view clears the error, resets the props and puts back the default rating without reporting
 * that change.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.ErrorStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RatingProps;

public class GuideRatingView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener,
        ErrorStateHandler.OnErrorStateListener {

    private RatingProps ratingProps;
    private final LinearLayout ratingViewContainer;
    private RatingBar ratingBar;
    private GuideTextView lblError;
    /**
     * True only while onVisibilityChanged restores the default, so the listener skips that change.
     */
    private boolean restoringDefault;

    public GuideRatingView(Context context, PropsBase PropsBase) {
        super(context);
        ratingProps = (RatingProps) PropsBase;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);
        ratingViewContainer = new LinearLayout(context);
        WidgetUtil.setLinearLayoutVerticalLayoutParams(ratingViewContainer);
        setLabel(context);
        View view = View.inflate(context, R.layout.rating_view, null);
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setNumStars(ratingProps.getFieldCount());
        // For example, a field count of 5 gives five stars and a maximum of 5.
        ratingBar.setMax(ratingProps.getFieldCount());
        // Applied before the listener is attached, so the initial default is not stored or fired
        // as a user choice.
        setDefaultRating();
        if (ratingProps.isForceDisable())
            ratingBar.setEnabled(false);
        else {
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if (restoringDefault)
                        return;
                    // The cast truncates, so a rating of 3.5 is stored as 3.
                    ratingProps.setSelectedRating((int) rating);
                    setErrorText(null, null);
                    if (ratingProps.getEvent() != null)
                        GlobalBus.fireEvent(ratingProps.getEvent(), ratingProps.getEngine());
                }
            });
            // Registers for error messages only when the props carry a validator.
            if (PropsBase.getValidator() != null)
                PropsBase.getEngine().getErrorStateHandler().setOnErrorStateListener(this);
            PropsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
        ratingViewContainer.addView(view);
        // Creates the error line hidden, using a real context. The listener's later null-context
        // calls depend on it already existing.
        setErrorText(context,null);
        addView(ratingViewContainer);
        setTag(R.id.STYLE_LOADED,true);
    }

    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard,ratingProps.getEngine());
    }

    @Override
    public void onEnabledState() {

    }

    @Override
    public boolean onErrorState(String id, String message) {
        if (id.equals(ratingProps.getId())) {
            setErrorText(getContext(), message);
            return true;
        }
        return false;
    }


    /**
     * Stores the flag in the props and removes the listener, so later changes to the bar are no
     * longer recorded or fired.
     */
    @Override
    public void onForceDisable() {
        ratingProps.setForceDisable(true);
        ratingBar.setEnabled(false);
        ratingBar.setOnRatingBarChangeListener(null);
    }

    /**
     * Shows the view when the visibility guard evaluates true and sets it to GONE otherwise.
     */
    @Override
    public void onVisibilityChange() {
        setVisibilityState(checkCondition(ratingProps.getVisible().getGuard()));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // setRating notifies the listener even for calls from code. While it is attached,
        // restoring the default here is ignored by the listener, so the cleared rating stays cleared.
        if (visibility == GONE) {
            setErrorText(null,null);
            ratingProps.reset();
            restoringDefault = true;
            setDefaultRating();
            restoringDefault = false;
        }
    }

    public void setDefaultRating() {
        ratingBar.setRating(ratingProps.getDefaultRating());
    }

    /**
     * A null or empty message hides the line; any other text shows it.
     */
    protected void setErrorText(Context context, String message) {
        if (lblError == null) {
            lblError = new GuideTextView(context, null, R.attr.GuideErrorStyle, message);
            ratingViewContainer.addView(lblError);
            ((LinearLayout.LayoutParams) lblError.getLayoutParams()).setMargins(0,10,0,0);
        }
        if (TextUtils.isEmpty(message))
            lblError.setVisibility(GONE);
        else {
            lblError.setVisibility(VISIBLE);
            lblError.setText(message);
        }
    }

    /**
     * Returns null and adds nothing when the label is null. Otherwise it passes the container to
     * WidgetUtil.setLabel and left-aligns the result.
     */
    GuideTextView setLabel(Context context) {

        if (ratingProps.getLabel() == null)
            return null;
        GuideTextView lblLabel =  WidgetUtil.setLabel(context,ratingViewContainer,ratingProps.getLabel());
        lblLabel.setGravity(Gravity.LEFT);
        return lblLabel;
    }
    public void setVisibilityState(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }
}
