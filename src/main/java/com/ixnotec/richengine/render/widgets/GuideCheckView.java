/*
 * A vertical group of themed checkboxes, one per item in the CheckBoxProps it is built from. Each
 * click copies the box's checked state back into its item, clears the error tint, notifies an
 * optional OnItemClick listener and fires the node's event on the GlobalBus. The enable state
 * comes from a force-disable flag or a guard expression, re-evaluated through the engine's
 * EnableStateHandler. When the view or an ancestor goes GONE, the props and boxes are reset and an
 * invisible event is fired. showCheckError lets a parent switch every box's tint between the error
 * and normal colours.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.dynatrace.android.callback.Callback;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;

import strings.NativeReporter;

public class GuideCheckView extends LinearLayout implements  View.OnClickListener, EnableStateHandler.OnEnabledStateListener {

    private CheckBoxProps properties;
    /**
     * Filled once by addCheck in item order; every loop that enables, resets or tints boxes walks
     * this list.
     */
    private ArrayList<AppCompatCheckBox> boxes = new ArrayList<>();
    private OnItemClick itemClick;
    /**
     * Stays null when the props are force-disabled or carry no enable rule.
     */
    Enabled enabled;

    public GuideCheckView(@NonNull Context context, PropsBase properties) {
        this(context, null, properties);
    }

    public GuideCheckView(@NonNull Context context, @Nullable AttributeSet attrs, PropsBase properties) {
        this(context, attrs, 0, properties);
    }

    public GuideCheckView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, PropsBase p) {
        super(new ContextThemeWrapper(context, R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer), attrs, R.style.GuideCheckboxContainerDefault_GuideCheckboxContainer);
        properties = (CheckBoxProps) p;
        setOrientation(VERTICAL);
        // Must run before the enable logic, because setEnabledState only touches boxes already in
        // the list.
        addCheck();

        // A forced disable skips guard evaluation and listener registration entirely, so this view
        // never re-enables on its own.
        if(properties.isForceDisable()){
            setEnabledState(false);
            setAlpha(0.5f);
        }else{
            enabled = properties.getEnabled();
            if (enabled != null) {
                // Applies the guard's current result now, then registers for its trigger so
                // onEnabledState can re-evaluate it later.
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                p.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                p.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
        }
    }

    private void addCheck() {

        for (CheckBoxProps.Item i : properties.getItems()) {
            AppCompatCheckBox box = new AppCompatCheckBox(new ContextThemeWrapper(getContext(), R.style.GuideCheckboxItemDefault_GuideCheckBox), null,
                    R.style.GuideCheckboxItemDefault_GuideCheckBox);
            box.setText(i.value);
            addView(box);
            box.setOnClickListener(this);
            // The item is stored as the tag so onClick can find the model entry behind the tapped
            // box.
            box.setTag(i);
            box.setChecked(i.isChecked);
            boxes.add(box);
        }

    }

    private boolean checkEnabledCondition(String condition) {
        EngineManager mgr = EngineManager.getEngineManager();
        return mgr.evaluateLogicalExpression(condition, properties.getEngine());
    }

    private void setEnabledState(boolean enabled) {
        for (AppCompatCheckBox box : boxes) {
            box.setEnabled(enabled);
        }
    }

    /**
     * Reads the left margin from the node context and writes it into the current layout params.
     * Other margins are kept. The cast assumes the parent is a LinearLayout.
     */
    private void setLeftMargin() {
        if (properties.getContext().hasProperty(BaseContext.MARGIN_LEFT)) {
            LayoutParams lp = (LayoutParams) this.getLayoutParams();
            lp.setMargins(WidgetUtil.convertPixelToDp(getContext(),(int)(properties.getContext().getProperty(BaseContext.MARGIN_LEFT))),lp.topMargin,lp.rightMargin,lp.bottomMargin);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout params exist only once the view is in a parent, so the margin is applied here
        // rather than in the constructor.
        setLeftMargin();
    }

    @Override
    public void onClick(View view) {
        // Paired with Callback.t() in finally, so the closing call runs even if the listener or
        // event throws.
        Callback.s(view);
        try {
            showCheckError(false);
            if (itemClick != null) {
                // The box has already toggled, but item.isChecked still holds the old value when
                // this listener runs.
                itemClick.onItemClick(view);
            }
            CheckBoxProps.Item item = (CheckBoxProps.Item) view.getTag();
            // Keeps the model in step with the UI. For example, ticking an unchecked box sets
            // isChecked to true.
            item.isChecked = ((CheckBox) view).isChecked();
            if (properties.getEvent() != null) {
                // publish event associated with the tap action.
                GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
            }
        } finally {
            Callback.t();
        }
    }

    @Override
    public void onEnabledState() {
        // Only reached through the trigger registered when an enable rule exists.
        setEnabledState(checkEnabledCondition(enabled.getGuard()));
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
        properties.setForceDisable(true);
        setAlpha(0.5f);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Android also calls this when an ancestor's visibility changes, so hiding any parent
        // clears the selections too.
        if (visibility == View.GONE) {
            properties.reset();
            reset();
            if (properties.getEvent() != null) {
                // publish an unexpose event associated with this node
                GlobalBus.fireInVisible(properties.getEvent(), properties.getEngine());
            }
        }
    }

    /**
     * setChecked does not go through onClick, so no item is updated and no event is fired here.
     */
    public void reset() {
        showCheckError(false);
        for (AppCompatCheckBox box : boxes) {
            box.setChecked(false);
        }
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    protected void showCheckError(boolean isInvalid) {

        // The checked spec comes first because the first matching spec wins; the empty spec
        // matches every state. Both entries get the same colour, so checked and unchecked boxes
        // share one tint.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = {};
        if (isInvalid) {
            colors = new int[]{
                    Color.parseColor(NativeReporter.decode(64688)),
                    Color.parseColor(NativeReporter.decode(64688))
            };
        } else {
            colors = new int[]{
                    Color.parseColor(NativeReporter.decode(64689)),
                    Color.parseColor(NativeReporter.decode(64689))
            };
        }

        for (AppCompatCheckBox box : boxes) {
            CompoundButtonCompat.setButtonTintList(
                    box, new ColorStateList(states, colors));
        }

    }

    /**
     * Called on each box click before the model update and event, which lets a parent clear its
     * error label.
     */
    public interface OnItemClick {
        public void onItemClick(View item);
    }

}
