/*
 * Renders a select control from SelectProps as a spinner and writes the user's choice back into
 * those props. An optional header is placed in bold at position 0, so every spinner position is
 * the stored selected index plus one when a header exists. The constructor applies forced-disable
 * or guard-based enablement and registers with the engine's enable-state handler. When the control
 * becomes enabled, it also restores the stored selection and then listens for selections.
 * Selections after the first callback are stored and, when the props carry an event, passed to
 * GlobalBus. Hiding the view resets a changed selection. The inner adapter keeps the one
 * closed-spinner view, and showErrorIcon styles it.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.dynatrace.android.callback.Callback;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public class GuideSpinnerView extends AppCompatSpinner implements AdapterView.OnItemSelectedListener, EnableStateHandler.OnEnabledStateListener {
    /**
     * Counts onItemSelected callbacks. Only calls after the first one are treated as real
     * selections.
     */
    private int check = 0;
    private SelectProps properties;
    /**
     * True when the props carry a non-empty header, which then occupies position 0 and shifts
     * every item down by one.
     */
    boolean header;
    /**
     * Border colour read from the props context at construction, used to restore the border when
     * the error state is cleared. It stays null when the context lacks that property.
     */
    private String defaultBorderColor;
    private OnItemClick itemClick;
    private final GuideSpinnerAdapter dataAdapter;

    public GuideSpinnerView(@NonNull Context context, @NonNull PropsBase base) {
        super(context);

        properties = (SelectProps) base;

        ArrayList<String> dataList = properties.getItems();
        List<SpannableStringBuilder> formattedDataList = new ArrayList<>();

        // Convert String values to SpannableStringBuilder values
        for(String val : dataList) {
            formattedDataList.add(new SpannableStringBuilder(val));
        }

        // The header is present only when it is neither null nor empty. This flag decides the
        // plus-one or minus-one index shift used throughout the class.
        header = !TextUtils.isEmpty(properties.getHeader());
        if (header) {
            SpannableStringBuilder builder = new SpannableStringBuilder(properties.getHeader());
            // The bold span runs from 0 to the full header length, so the whole header is bold and
            // the other items stay plain.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, ((String) properties.getHeader()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inserting at index 0 moves each item one position later. With items A and B and a
            // header H, the adapter holds H, A, B.
            formattedDataList.add(0, builder);
        }

        dataAdapter = new GuideSpinnerAdapter(context, formattedDataList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(dataAdapter);

        Enabled enabled = properties.getEnabled();
        // A forced-disable control skips guard evaluation, handler registration, restoring the
        // selection and the selection listener. It stays disabled and never reports a choice.
        if (properties.isForceDisable()) {
            setEnabledState(false);
        } else {
            if (enabled != null) {
                // The guard is evaluated once now for the initial state. Registering under the
                // trigger lets onEnabledState evaluate it again later.
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                base.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                // Without an enabled rule, the view is registered through setOnSubmitEvent instead
                // of under a trigger.
                base.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
            // The stored selection is applied before the listener is attached.
            setDefault();

            setOnItemSelectedListener(this);
        }

        // Set border
        Drawable background = WidgetUtil.getBasicOutlineBackgroundDrawable(context.getResources());
        // Every spinner gets the basic outline background from WidgetUtil, whatever its enabled
        // state.
        setBackground(background);

        // Keep the original border color
        if (properties.getContext().hasProperty(NativeReporter.getString(24624))) {
            // The value is kept as a String cast of the context property. setDefaultBackground
            // later writes it back.
            defaultBorderColor = (String) properties.getContext().getProperty(NativeReporter.getString(24624));
        }
    }

    private boolean checkEnabledCondition(final String guard) {
        // The guard expression is evaluated by the shared EngineManager against this control's
        // engine. A true result enables the spinner.
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, properties.getEngine());
    }

    private void setEnabledState(boolean flag) {
        setEnabled(flag);
    }

    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(properties.getEnabled().getGuard()));
    }

    /**
     * Besides disabling the view, this sets the flag in the props, so a spinner later built from
     * the same props takes the forced-disable branch in the constructor.
     */
    @Override
    public void onForceDisable() {
        setEnabledState(false);
        properties.setForceDisable(true);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Callback.x is paired with Callback.y in the finally block, so the closing call runs even
        // if the listener or the event dispatch throws.
        Callback.x(view, position);
        try {
            // The optional click listener runs on every callback, including the first one that the
            // counter skips.
            if (this.itemClick != null) {
                this.itemClick.onItemClick(view);
            }

            // The pre-increment makes the first callback give 1, so it is ignored. Later callbacks
            // give 2 or more and are processed.
            if (++check > 1) {
                // The header offset is removed here. With a header, position 3 is stored as index
                // 2, and picking the header itself (position 0) stores -1.
                properties.setSelectedIndex(header ? position - 1 : position);

                if (properties.getEvent() != null)
                    GlobalBus.fireEvent(properties.getEvent(), properties.getEngine());
            }
        } finally {
            Callback.y();
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // Do nothing
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            // The reset runs only when the view becomes GONE and the stored index differs from the
            // default, so hiding an unchanged control fires nothing.
            if (properties.getSelectedIndex() != properties.getDefaultSelected()) {
                properties.reset();
                // The props are reset first so that setDefault reads the restored index when it
                // moves the spinner.
                reset();
                if (properties.getEvent() != null)
                    GlobalBus.fireInVisible(properties.getEvent(), properties.getEngine());
            }
        }
    }

    public void reset() {
        setDefault();
    }

    public void setDefault() {
        // A non-negative stored index is shifted past the header. With a header, index 2 selects
        // position 3.
        if (properties.getSelectedIndex() >= 0) {
            int selectedIndex = properties.getSelectedIndex();
            setSelection(header ? (selectedIndex + 1) : selectedIndex);
        } else {
            // A negative index selects position 0, which is the header when one exists and
            // otherwise the first item.
            setSelection(0);
        }
    }

    public void setItemClick(final OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Custom Adapter for displaying the items in the GuideSpinner
     */
    private class GuideSpinnerAdapter extends ArrayAdapter {

        /**
         * This is the same list object that was passed to the superclass, so index positions match
         * what the adapter reports.
         */
        private final List<SpannableStringBuilder> items;
        private Context context;
        /**
         * The single closed-spinner view is shared across all positions. It stays null until
         * getView is first called.
         */
        private View spinnerView;

        public GuideSpinnerAdapter(final Context context, final List<SpannableStringBuilder> items) {
            // The superclass gets the custom layout, but getView and getDropDownView both inflate
            // their own views.
            super(context, R.layout.guide_spinner_dropdown, items);

            this.context = context;
            this.items = items;
        }

        // Sets the background to default
        private void setDefaultBackground() {
            // The saved colour is written back only if one was captured. In either case the border
            // is then rebuilt from the current props.
            if (defaultBorderColor != null) {
                properties.getContext().setProperty(NativeReporter.getString(26501), defaultBorderColor);
            }
            WidgetUtil.setBorderProperties(context, spinnerView, properties);
            spinnerView.invalidate();
        }

        // Apply error border to the spinner
        private void setErrorBackground() {
            // A fixed property value is written into the props context before the border is
            // rebuilt, so the error styling comes from the same WidgetUtil path as the normal
            // border.
            properties.getContext().setProperty(NativeReporter.getString(26502), NativeReporter.getString(26503));
            WidgetUtil.setBorderProperties(context, spinnerView, properties);
        }

        // Inflate the item view
        @Override
        public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            // Recycled rows are reused, and a fresh one is inflated only when none is passed in.
            // The cast to TextView relies on that platform layout having a TextView as its root.
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(NativeReporter.getString(26504));
                v = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            ((TextView)v).setText(items.get(position));
            return v;
        }

        // Generate the spinner view from inflating the specified layout xml
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // The closed view is inflated once and then reused for any position. Only its label
            // text changes.
            if (spinnerView == null) {
                spinnerView = View.inflate(context, R.layout.guide_spinner_dropdown, null);
            }

            TextView guideSpinnerLabel = spinnerView.findViewById(R.id.lbl_guide_spinner);
            guideSpinnerLabel.setText(items.get(position));

            return spinnerView;
        }

        // Show/Hide the error icon in the spinner, set correct border style
        public void showErrorIcon(boolean flag) {
            // Before getView has run, spinnerView is null and this call does nothing, so errors
            // cannot be shown before the first layout.
            if (spinnerView != null) {
                if (flag) {
                    View spinnerErrorView = spinnerView.findViewById(R.id.img_guide_spinner_error);
                    spinnerErrorView.setVisibility(View.VISIBLE);
                    setErrorBackground();

                } else {
                    View spinnerErrorView = spinnerView.findViewById(R.id.img_guide_spinner_error);
                    spinnerErrorView.setVisibility(View.GONE);
                    setDefaultBackground();
                }
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(View view);
    }

    /**
     * The call is forwarded to the adapter because the adapter owns the view that shows the error
     * icon.
     */
    public void showErrorIcon(boolean flag) {
        dataAdapter.showErrorIcon(flag);
    }
}
