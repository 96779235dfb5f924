/*
 * Wraps a RadioButtonProps in a radio group with one RadioButton per entry in the values list.
 * Each button gets the id 1996 plus its index, so a checked id minus 1996 is the selected index
 * written back to the props. The constructor lays out the group, adds the buttons and checks the
 * default before it installs itself as its own check listener, so that first selection reports
 * nothing. A forced disable wins over the engine's guard expression; otherwise the guard is
 * evaluated now and again when its trigger fires. Hiding the group clears the props and the
 * checked buttons, and error state is shown by re-tinting every button.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;

import strings.E;

public class GuideRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener, EnableStateHandler.OnEnabledStateListener, RadioGroupProtocol {
    /**
     * Shared with the engine: onCheckedChanged writes the selected index back here, and
     * onForceDisable stores its flag here.
     */
    RadioButtonProps properties;
    /**
     * Set only by setInlineGrowLayout, and read by updateButtonLayoutForInlineGrow while the
     * buttons are being added.
     */
    private boolean isInlineGrow;
    private OnItemClick itemClick;

    public GuideRadioGroup(Context context, PropsBase PropsBase) {
        this(context, null, PropsBase);
    }

    public GuideRadioGroup(Context context, AttributeSet set, PropsBase PropsBase) {
        super(new ContextThemeWrapper(context, R.style.GuideRadioGroupDefault_GuideRadioGroup), set);
        properties = (RadioButtonProps) PropsBase;
        // Must run before addRadioButton, because each button reads isInlineGrow as it is added.
        setLayout();
        addRadioButton();
        setDefaultSelected();
        // Attached after setDefaultSelected, so checking the default here does not call itemClick,
        // rewrite the index or fire the props event.
        setOnCheckedChangeListener(this);
        if (properties.isForceDisable()) {
            setEnabledState(false);
        } else {
            Enabled enabled = PropsBase.getEnabled();
            if (enabled != null) {
                //Initial state
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                // Re-evaluation happens in onEnabledState whenever the guard's trigger is raised.
                PropsBase.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else
                PropsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
        }
    }

    /**
     * The number of buttons comes from the values list and their labels from options. A null or
     * shorter options list leaves the extra buttons unlabelled; for example, three values with two
     * options gives a blank third button with id 1998.
     */
    private void addRadioButton() {
        ArrayList<String> words = properties.getOptions();
        for (int index = 0; index < properties.getValues().size(); index++) {
            final int theme = getTheme();
            RadioButton button = new RadioButton(new ContextThemeWrapper(getContext(), theme), null, theme);
            if (words != null && words.size() > index)
                button.setText(words.get(index));
            this.addView(button);
            // Runs after addView, because addView is what gives the button the
            // LinearLayout.LayoutParams this method casts and changes.
            updateButtonLayoutForInlineGrow(button);
            // radio button ids start at 1996
            button.setId(1996 + index);
        }
    }

    private boolean checkEnabledCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard,properties.getEngine());
    }

    /**
     * The horizontal style is used only when options exist and either property check fails; with
     * no options, every button gets the vertical style.
     */
    private int getTheme() {
        if (properties.getOptions() != null && (!properties.getButtonLayout().equals(E.a(20022)) || !properties.getLayout().contains(E.a(20023))))
            return R.style.GuideRadioButtonDefault_GuideRadioButton;
        else
            return R.style.GuideRadioButtonVerticalDefault_GuideRadioButtonVertical;
    }

    /**
     * An index of -1 means no default. Otherwise the index maps to a button id, so index 0 checks
     * 1996.
     */
    private void setDefaultSelected() {
        if (properties.getSelectedIndex() == -1)
            return;
        this.check(properties.getSelectedIndex() + 1996);
    }

    /**
     * Only the child buttons change state; the group view itself keeps its own enabled flag.
     */
    private void setEnabledState(boolean isEnabled) {
        for (int index = 0; index < getChildCount(); index++)
            getChildAt(index).setEnabled(isEnabled);
    }

    /**
     * The third argument is this group's own weight in its parent, equal to the value count. Each
     * button later gets weight 1 inside the horizontal group, so with four values each button
     * takes a quarter of the width. The left and bottom padding are pulled in by -5 converted
     * units, and the top and right padding take the fresh params' margins, which are zero.
     */
    private void setInlineGrowLayout() {
        isInlineGrow = true;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, properties.getValues().size());
        int margin = WidgetUtil.convertPixelToDp(getContext(), -5.0F);
        setPadding(margin, params.topMargin, params.rightMargin, margin);
        this.setLayoutParams(params);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private void setLayout() {
        if (properties.getLayout().equals(E.a(20024))) {
            setInlineGrowLayout();
        }
    }

    /**
     * Runs from onAttachedToWindow because it changes the layout params the parent assigned. The
     * left margin comes from a context property and is converted; the other margins are kept.
     */
    private void setLeftMargin() {
        if (properties.getContext().hasProperty(E.a(20025))) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
            layoutParams.setMargins(WidgetUtil.convertPixelToDp(getContext(), (int) properties.getContext().getProperty(E.a(20025))), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        }
    }

    /**
     * Does nothing unless inline grow is on. Each button gets weight 1 so the row is split evenly.
     * When there are no option labels, the top padding is -15 converted units and the bottom
     * padding is 15.
     */
    private void updateButtonLayoutForInlineGrow(RadioButton button) {
        if (!isInlineGrow)
            return;
        ((LinearLayout.LayoutParams) button.getLayoutParams()).weight = 1;
        if (properties.getOptions() == null) {
            int top = WidgetUtil.convertPixelToDp(getContext(), -15.0F);
            int bottom = WidgetUtil.convertPixelToDp(getContext(), 15.0F);
            button.setPadding(button.getLeft(), top, button.getRight(), bottom);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setLeftMargin();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Any change, including a clear, removes the error tint.
        showCheckError(false);
        // A cleared group reports id -1; the stored index is left for setDefaultSelected.
        if (id == -1)
            return;
        // The listener receives the checked button view, found by its id.
        if (this.itemClick != null)
            itemClick.onItemClick(group.findViewById(id));
        // For example, id 1998 stores index 2.
        properties.setSelectedIndex((id - 1996));
        if (properties.getEvent() != null)
            GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
    }

    /**
     * The guard is re-read from the props each time, so its current value decides, not the value
     * seen at construction.
     */
    @Override
    public void onEnabledState() {
        String strEnabledCondition = properties.getEnabled().getGuard();
        boolean isEnabled = checkEnabledCondition(strEnabledCondition);
        setEnabledState(isEnabled);
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
        // The flag is kept in the props, so a group built later from the same props starts
        // disabled through the constructor's isForceDisable branch.
        properties.setForceDisable(true);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        /*
         * To maintain same behaviour on visibility change in Android
         * we will clear all the selected radio buttons.
         */
        if ((visibility == GONE)) {
            // The props are reset first, so reset() re-checks whatever default index the props now
            // hold. That check goes through onCheckedChanged, which stores the index and fires the
            // event. The loop then unchecks any button still checked and fires the invisible event
            // for each one, so even a default selection ends up cleared.
            properties.reset();
            reset();
            for (int i = 0; i < this.getChildCount(); i++)
                if (((RadioButton) this.getChildAt(i)).isChecked()) {
                    ((RadioButton) this.getChildAt(i)).setChecked(false);
                    if (properties.getEvent() != null)
                        GlobalBus.fireInVisible(properties.getEvent(), properties.getEngine());
                }
        }
    }

    /**
     * clearCheck reports id -1, which onCheckedChanged ignores. setDefaultSelected then checks the
     * stored default through the listener.
     */
    @Override
    public void reset() {
        showCheckError(false);
        clearCheck();
        setDefaultSelected();
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public void showCheckError(boolean isError) {
        // The checked and unchecked states get the same color, so the tint depends only on
        // isError.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // unchecked
        };
        int color[];
        if(isError){
            color = new int[]{Color.parseColor(E.a(20026)), Color.parseColor(E.a(20026))};
        }else color = new int[]{Color.parseColor(E.a(20027)), Color.parseColor(E.a(20027))};

        for (int index = 0; index < getChildCount(); index++) {
            // The cast holds because addRadioButton adds only RadioButtons as children.
            CompoundButton rbutton = (CompoundButton) getChildAt(index);
            CompoundButtonCompat.setButtonTintList(rbutton, new ColorStateList(states, color));
        }
    }

    /**
     * Called on each real selection with the checked button view; GuideRadioView uses it to clear
     * its error line.
     */
    public interface OnItemClick {
        void onItemClick(View view);
    }
}
