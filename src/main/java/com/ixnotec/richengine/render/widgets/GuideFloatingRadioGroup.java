/*
 * Lays out one radio button per entry of props.getValues() in a wrapping flex row and keeps single
 * selection by hand, because the buttons sit in a FlexboxLayout rather than a RadioGroup. Each
 * listener carries its button's index; when a button becomes checked, the previously selected one
 * is unchecked, the error tint is cleared, the optional OnItemClick is told, the index is stored
 * in props and the props event is fired. The left margin from the context is applied on attach,
 * and reset brings back the props' default selection.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.RadioButtonProps;

import strings.NativeReporter;

class GuideFloatingRadioGroup extends FlexboxLayout implements RadioGroupProtocol {

    private final RadioButtonProps props;
    private GuideRadioGroup.OnItemClick itemClick;
    private RadioButton selectedRadioButton;

    public GuideFloatingRadioGroup(Context context, RadioButtonProps props) {
        super(context);
        this.props = props;
        setLayout();
        addRadioButton();
        setDefaultSelected();
    }

    private void addRadioButton() {

        // Labels are taken from getOptions at the same index, so when options are present they
        // need at least as many entries as values.
        for (int i = 0; i < props.getValues().size(); i++) {
            int themeID = getTheme();

            RadioButton radioButton = new RadioButton(new ContextThemeWrapper(getContext(), themeID), null, themeID);

            radioButton.setOnCheckedChangeListener(new FloatingCheckedChangeListener(i) {
                @Override
                void onSelected(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        return;
                    }
                    // Unchecking the old button calls its own listener with isChecked false, which
                    // returns at once, so only the newly checked button runs the steps below.
                    if (selectedRadioButton != buttonView) {
                        resetPreviousSelectedRadioButton();
                    }
                    setCurrentSelectedRadioButton((RadioButton) buttonView);
                    showCheckError(false);

                    if (itemClick != null) {
                        itemClick.onItemClick(buttonView);
                    }

                    // The stored index is the loop index captured when the button was created,
                    // which matches the child position used by setDefaultSelected.
                    props.setSelectedIndex(getIndex());

                    if (props.getEvent() != null) {
                        GlobalBus.fireEvent(props.getEvent(), props.getEngine());
                    }
                }
            });

            if (props.getOptions() != null && props.getOptions().size() > 0) {
                radioButton.setText((CharSequence) props.getOptions().get(i));
            }

            addView(radioButton);

            // IDs are 1996 plus the index, so they are distinct within this group.
            radioButton.setId(1996 + i);
        }
    }

    private int getTheme() {
        int themeID = R.style.GuideRadioButtonDefault_GuideRadioButton;

        // The vertical style is used only when the button layout equals one value and the layout
        // contains another; every other case keeps the default style.
        if (props.getButtonLayout().equals(NativeReporter.getString(24389))) {
            if (props.getLayout().contains(NativeReporter.getString(24390))) {
                themeID = R.style.GuideRadioButtonVerticalDefault_GuideRadioButtonVertical;
            }
        }

        return themeID;
    }

    private abstract class FloatingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private final int index;

        public FloatingCheckedChangeListener(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onSelected(buttonView, isChecked);
        }

        abstract void onSelected(CompoundButton buttonView, boolean isChecked);
    }

    private void resetPreviousSelectedRadioButton() {
        if (this.selectedRadioButton != null) {
            this.selectedRadioButton.setChecked(false);
        }
    }

    private void setCurrentSelectedRadioButton(RadioButton rb) {
        this.selectedRadioButton = rb;
    }

    private void setDefaultSelected() {

        // -1 means no default; any other value is used as a child position, and checking that
        // child runs onSelected, which stores the index and fires the event.
        if (props.getSelectedIndex() != -1) {
            RadioButton rb = (RadioButton) getChildAt(props.getSelectedIndex());
            rb.setChecked(true);
        }
    }

    private void setLayout() {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative left margin shifts the group 5 units to the left until setLeftMargin may
        // replace it on attach.
        params.setMargins(WidgetUtil.convertPixelToDp(getContext(), -5.0F), 0, 0, 0);
        setLayoutParams(params);
        // justify content: flex start
        setJustifyContent(0);
        // flex wrap: wrap
        setFlexWrap(1);
    }

    private void setLeftMargin() {
        String key = NativeReporter.getString(24391);
        if (props.getContext().hasProperty(key)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();

            // Only the left margin is taken from the context property, whose value must be an int;
            // the other margins are kept.
            params.setMargins(WidgetUtil.convertPixelToDp(getContext(), (int) props.getContext().getProperty(key)),
                    params.topMargin, params.rightMargin, params.bottomMargin);

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deferred to attach time so it works on the layout params the view holds once it is in
        // its parent.
        setLeftMargin();
    }


    @Override
    public void reset() {
        showCheckError(false);
        resetPreviousSelectedRadioButton();
        props.reset();
        setDefaultSelected();
    }

    public void setItemClick(GuideRadioGroup.OnItemClick onItemClick) {
        this.itemClick = onItemClick;
    }

    @Override
    public void showCheckError(boolean show) {
        ColorStateList colorStateList;
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] colors;
        if (show) {
            colors = new int[]{
                    Color.parseColor(NativeReporter.getString(24392)),
                    Color.parseColor(NativeReporter.getString(24392))
            };
        } else {
            colors = new int[]{
                    Color.parseColor(NativeReporter.getString(24393)),
                    Color.parseColor(NativeReporter.getString(24393))
            };
        }
        colorStateList = new ColorStateList(states, colors);

        for (int i = 0; i < getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) getChildAt(i);
            CompoundButtonCompat.setButtonTintList(radioButton, colorStateList);
        }
    }
}
