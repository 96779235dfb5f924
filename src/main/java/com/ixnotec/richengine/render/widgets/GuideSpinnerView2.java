/*
 * Renders a select control from SelectProps as a spinner whose items are shown as HTML through
 * Html.fromHtml. It is a simpler form of the bold-header spinner. If a header is set, it is
 * wrapped in fixed strings and inserted at position 0 of the props' own item list, so stored
 * indexes are one less than spinner positions. The enablement and selection rules match the other
 * spinner. Events go straight to the GlobalBus bus, both on selection and when hiding resets a
 * changed selection.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.SelectProps;
import com.ixnotec.richengine.store.nodestore.controls.utils.Enabled;

import java.util.ArrayList;

import strings.NativeReporter;

public class GuideSpinnerView2 extends AppCompatSpinner implements AdapterView.OnItemSelectedListener, EnableStateHandler.OnEnabledStateListener {
    private int check = 0;
    private SelectProps properties;
    boolean header;

    public GuideSpinnerView2(@NonNull Context context, @NonNull PropsBase base) {

        super(context);

        properties = (SelectProps) base;

        // This is the list returned by the props, not a copy. The header insertion below changes
        // it in place.
        ArrayList dataList = properties.getItems();
        header = !TextUtils.isEmpty((CharSequence) properties.getHeader());
        if (header) {
            // The header is placed between two fixed strings and then goes through the same HTML
            // rendering as every item.
            dataList.add(0,NativeReporter.getString(68873) + (String) properties.getHeader() + NativeReporter.getString(68874));
        }
        // The anonymous adapter reads from dataList by position, so its indexes include the header
        // slot.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,  R.layout.guide_spinner_dropdown, dataList) {
            @Override
            public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    final LayoutInflater inflater = (LayoutInflater)context.getSystemService(NativeReporter.getString(58287));
                    v = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }

                ((TextView)v).setText(Html.fromHtml((String) dataList.get(position)));
                return v;
            }

            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                // A new view is inflated on every call. The cast assumes the custom layout's root
                // is a TextView.
                TextView itemView = (TextView) View.inflate(context, R.layout.guide_spinner_dropdown, null);
                itemView.setText(Html.fromHtml((String) dataList.get(position)));

                return itemView;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.setAdapter(dataAdapter);

        Enabled enabled = properties.getEnabled();
        // A forced-disable control skips registration, restoring the selection and the selection
        // listener entirely.
        if (properties.isForceDisable()) {
            setEnabledState(false);
        } else {
            if (enabled != null) {
                setEnabledState(checkEnabledCondition(enabled.getGuard()));
                base.getEngine().getEnableStateHandler().setOnEnabledStateListener(enabled.getTrigger(), this);
            } else {
                base.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
            }
            // Unlike the other spinner, a negative stored index leaves the selection unset instead
            // of choosing position 0.
            if (properties.getSelectedIndex() >= 0) {
                int selectedIndex = properties.getSelectedIndex();
                setSelection(header ? (selectedIndex + 1) : selectedIndex);
            }

            this.setOnItemSelectedListener(this);
        }
    }

    private boolean checkEnabledCondition(final String guard) {
        EngineManager manager = EngineManager.getEngineManager();
        return manager.evaluateLogicalExpression(guard, properties.getEngine());
    }

    private void setEnabledState(boolean flag) {
        setEnabled(flag);
    }

    @Override
    public void onEnabledState() {
        setEnabledState(checkEnabledCondition(properties.getEnabled().getGuard()));
    }

    @Override
    public void onForceDisable() {
        setEnabledState(false);
        properties.setForceDisable(true);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        Callback.x(view, position);
        try {
            // The first callback is skipped through the pre-increment, so only callbacks after it
            // are stored and posted.
            if (++check > 1) {
                // The header offset is removed here. With a header, position 2 is stored as index
                // 1.
                properties.setSelectedIndex(header ? position - 1 : position);

                if (properties.getEvent() != null)
                    GlobalBus.getBus().post(properties.getEvent());
            }
        } finally {
            Callback.y();
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.GONE) {
            if (properties.getSelectedIndex() != properties.getDefaultSelected()) {
                properties.reset();
                int selectedIndex = properties.getSelectedIndex();
                // With a header, a reset index of -1 selects position 0, the header. Without a
                // header, a negative index leaves the selection unchanged.
                if (header || selectedIndex >= 0) {
                    setSelection(header ? (selectedIndex + 1) : selectedIndex);
                }
                if (properties.getEvent() != null)
                    GlobalBus.getBus().post(properties.getEvent());
            }
        }
    }
}
