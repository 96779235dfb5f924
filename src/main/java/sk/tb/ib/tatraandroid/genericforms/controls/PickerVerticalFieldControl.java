/*
 * Shows a single-choice picker whose inflated layout holds the actual selector as a child view
 * found by id, so labels, errors, text and clicks go to that child. Items come from inline field
 * data or a server service. loadSource applies them at once when available, otherwise it asks the
 * form helper to load them for applyServerResponse. A click opens a spinner dialog over the
 * wrapped items. selectItem stores the chosen key in the editable control copy, shows its text,
 * tracks an analytics event and runs the onChange action.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.activity.base.BaseActivity;
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment;
import sk.tb.ib.tatraandroid.session.TBAnalyticsService;
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.mobapp.types.forms.controls.ConstantPickerSource;
import sk.tb.mobapp.types.forms.controls.PickerField;
import sk.tb.mobapp.types.forms.controls.PickerItem;
import sk.tb.mobapp.types.forms.controls.PickerSourceVisitor;
import sk.tb.mobapp.types.forms.controls.ServerPickerSource;
import sk.tb.mobapp.types.forms.controls.ServerPickerSourceResponse;

import strings.NativeReporter;

public class PickerVerticalFieldControl extends BaseControl<PickerField, ValueSelectorView> implements ErrorableInterface,
        AnalyticsFieldControl {

    /**
     * Child selector inside the inflated layout. It receives the label, value text, required
     * marker, error state and clicks.
     */
    ValueSelectorView valueView;

    /**
     * Null until a source is applied. While null, clicks open nothing and the placeholder text is
     * shown.
     */
    private ArrayList<PickerItemWrapper> wrappers;
    private String service;

    @Override
    public void setError(String error) {

    }

    @Override
    public void setError(boolean set) {
        valueView.setError(set);
    }

    public PickerVerticalFieldControl(Fragment fragment, PickerField control, ViewGroup container) {
        super(fragment, control, container);
        // Must be looked up before any other setup, since every later step in the constructor
        // writes to this child.
        valueView = view.findViewById(R.id.valueSelector);
        if (control.getLabel() != null) {
            valueView.setLabelText(control.getLabel());
        }

        valueView.setOnClickListener(this::onPickerClick);
        valueView.setRequired(control.isRequiredField());

        // Runs after the child is configured because an inline source writes the value text at
        // once.
        loadSource();
    }


    private ArrayList toWrappers(List<PickerItem> items) {
        ArrayList<PickerItemWrapper> result = new ArrayList<>();
        for (PickerItem item : items) {
            result.add(new PickerItemWrapper(item));
        }
        return result;
    }

    /**
     * The finally block keeps the tracking start and end calls paired even if opening the dialog
     * throws.
     */
    private void onPickerClick(View view) {
        // user action tracking around the click handling
        Callback.s(view);
        try {
            onFieldClicked(view);
        } finally {
            Callback.t();
        }
    }

    private void onFieldClicked(View view) {
        openSpinnerDialog();
    }

    private void openSpinnerDialog() {
        // Opens nothing until items are loaded and a fragment is present. Focus and keyboard are
        // cleared first.
        if (wrappers != null && fragment != null) {
            ((BaseActivity) context).clearFocusAndKeyboard();
            SpinnerDialogFragment.showDialog(((BaseActivity) context).getSupportFragmentManager(), fragment, getIndex(),
                    control.getLabel(),
                    -1, wrappers, true, SpinnerDialogFragment.ItemType.DESCRIPTION);
        }
    }

    /**
     * Shows the text of the first item whose key equals the current value, for example value "B"
     * among keys A, B, C shows B's text. The placeholder is shown for no list, no value, no match
     * or empty text.
     */
    private void updateValueText() {
        String currentValue = (String) getValue2();
        String text;
        if (wrappers != null && currentValue != null) {
            PickerItem item = null;
            for (PickerItemWrapper wrapper : wrappers) {
                if (wrapper.getItem().getKey().equals(currentValue)) {
                    item = wrapper.getItem();
                    break;
                }
            }
            if (item != null) {
                text = item.getValue();
            } else {
                text = null;
            }
            if (!TextUtils.isEmpty(text))
                valueView.setValueText(text);
            else
                valueView.setValueText(NativeReporter.decode(33540));
        } else {
            valueView.setValueText(NativeReporter.decode(33540));
        }

    }

    private void loadSource() {
        control.getSource().accept(new PickerSourceVisitor<Void, Void>() {
            @Override
            public Void visit(ConstantPickerSource source, Void nothing) {
                wrappers = toWrappers(source.getItems());
                updateValueText();
                return null;
            }

            @Override
            public Void visit(ServerPickerSource source, Void nothing) {
                // Kept so getServiceKey-style lookups and later responses can be matched to this
                // service.
                service = source.getService();
                // use an already loaded response, otherwise ask the form to load it
                ServerPickerSourceResponse response = (ServerPickerSourceResponse) TatraApp.getSingletons()
                        .dataStoreHelper().get(service);
                if (response != null) {
                    applyServerResponse(response);
                } else {
                    // Without a listener nothing is requested, and the list stays null.
                    if (hasListener())
                        getListener().getGenericFormHelper().loadPickerSource(service);

                }
                return null;
            }

        }, null);

    }

    @Override
    protected PickerField createControl() {
        // The copy holds only the current value, so the editable state tracks just the selected
        // key.
        PickerField control = new PickerField();
        control.setValue(this.control.getValue());
        return control;
    }

    @Override
    protected ValueSelectorView inflateView(ViewGroup container) {
        return (ValueSelectorView) LayoutInflater.from(context).inflate(2131558864,
                container, false);
    }

    public void selectItem(PickerItemWrapper item) {
        // The key is stored before tracking and onChange, so the action sees the new selection.
        PickerField control = getEditableControl();
        control.setValue(item.getItem().getKey());
        storeControl(control);
        valueView.setValueText(item.getItem().getValue());
        Map<String, Object> trackData = TBAnalyticsService.paramsOf(
                new Pair<>(NativeReporter.decode(33541), this.control.getLabel()),
                new Pair<>(NativeReporter.decode(33542), item.getItem().getValue()),
                new Pair<>(NativeReporter.decode(33543), item.getItem().getKey()));
        TatraApp.getSingletons().getAnalyticsService().trackEvent(NativeReporter.decode(33544), trackData);
        // Runs only when an action is defined and a listener is attached.
        if (this.control.getOnChange() != null) {
            if (hasListener())
                getListener().performAction(this.control.getOnChange());
        }
    }

    /**
     * Replaces the list and refreshes the text. A value absent from the new list shows the
     * placeholder.
     */
    public void applyServerResponse(ServerPickerSourceResponse response) {
        this.wrappers = toWrappers(response.getItems());
        updateValueText();
    }

    @Override
    public AnalyticsEntry getAnalyticsEntry() {
        // Null when the field is not in analytics. Otherwise the item key is reported.
        if(getControl().isInAnalytics()) {
            String key = getControl().getId();
            String value = (String) getValue2();
            return new AnalyticsEntry(key, value);
        }

        return null;

    }

    @Override
    public Object getValue2() {
        if (isStateManaged()) {
            return getEditableControl().getValue();
        } else {
            return control.getValue();
        }
    }

    @Override
    public void setValue2(Object value) {
        // Only a key present in the loaded list is kept. Anything else, including any value set
        // before loading, becomes null.
        PickerItem item = null;
        if (wrappers != null) {
            for (PickerItemWrapper wrapper : wrappers) {
                if (wrapper.getItem().getKey().equals(value)) {
                    item = wrapper.getItem();
                    break;
                }
            }
        }
        PickerField control = getEditableControl();
        if (item != null) {
            control.setValue(item.getKey());
            updateValueText();
        } else {
            control.setValue(null);
            updateValueText();
        }
        view.setRequired(control.isRequiredField());
        storeControl(control);
    }

}
