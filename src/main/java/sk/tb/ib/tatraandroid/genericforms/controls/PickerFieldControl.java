/*
 * Shows a single-choice picker field inside a generic form. Its items come either inline with the
 * field definition or from a server service. The constructor styles the view and then calls
 * loadSource, which fills `wrappers` right away for inline items or an already stored server
 * response. Otherwise it asks the form helper to load the source, and applyServerResponse fills
 * the list later. A click opens a spinner dialog over `wrappers`, and selectItem stores the chosen
 * item's key in the editable control copy, shows the item's text, tracks an analytics event and
 * runs the field's onChange action.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.activity.base.BaseActivity;
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment;
import sk.tb.ib.tatraandroid.session.TBAnalyticsService;
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.mobapp.types.forms.controls.ConstantPickerSource;
import sk.tb.mobapp.types.forms.controls.PickerField;
import sk.tb.mobapp.types.forms.controls.PickerFieldStyle;
import sk.tb.mobapp.types.forms.controls.PickerItem;
import sk.tb.mobapp.types.forms.controls.PickerSourceVisitor;
import sk.tb.mobapp.types.forms.controls.ServerPickerSource;
import sk.tb.mobapp.types.forms.controls.ServerPickerSourceResponse;

import strings.NativeReporter;

public class PickerFieldControl extends BaseControl<PickerField, ValueSelectorView> implements ErrorableInterface,
        AnalyticsFieldControl {
    /**
     * Stays null until a source has been applied. While it is null a click opens nothing and the
     * value text shows the placeholder.
     */
    private ArrayList<PickerItemWrapper> wrappers;
    /**
     * Set only for server sources and left null for inline ones, in which case getServiceKey
     * returns a fixed fallback string.
     */
    private String service;

    @Override
    public void setError(String error) {

    }

    @Override
    public void setError(boolean set) {
        this.view.setError(set);

    }

    public PickerFieldControl(Fragment fragment, PickerField control, ViewGroup container) {
        super(fragment, control, container);
        if (control.getLabel() != null)
            this.view.setLabelText(control.getLabel());

        this.view.setOnClickListener(this::onPickerClick);
        this.view.setRequired(control.isRequiredField());
        // Both styles get the drawable, the background and the spaced layout params. INSTANT then
        // overwrites the drawable with 0 below, so it keeps only the background and the margins.
        if (this.control.getStyle() == PickerFieldStyle.DATE_FIELD_LIKE
        || this.control.getStyle() == PickerFieldStyle.INSTANT) {
        	 this.view.setDrawable(2131231624);
			 this.view.setBackground(2131231206);
        	 applyLayoutParams(this.view);
            if(this.control.getStyle() == PickerFieldStyle.INSTANT) {
                 this.view.setDrawable(0);
            }

        }



        // Runs last because an inline source immediately writes the value text into the already
        // configured view.
        loadSource();
    }


    /**
     * Wraps every item in source order, so the dialog lists them in the order the source gave.
     */
    private ArrayList toWrappers(List<PickerItem> items) {
        ArrayList<PickerItemWrapper> result = new ArrayList<>();
        for (PickerItem item : items) {
            result.add(new PickerItemWrapper(item));
        }
        return result;
    }

    /**
     * The tracking end call sits in finally, so it is paired with the start call even if opening
     * the dialog throws.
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
        // Does nothing before a source is loaded or without a fragment. Focus and keyboard are
        // cleared before the dialog is shown over the form.
        if (wrappers != null && fragment != null) {
            ((BaseActivity) context).clearFocusAndKeyboard();
            SpinnerDialogFragment.showDialog(((BaseActivity) context).getSupportFragmentManager(), fragment, getIndex(),
                    control.getLabel(),
                    -1, wrappers, true, SpinnerDialogFragment.ItemType.DESCRIPTION);
        }
    }



    /**
     * Full width, content height, with the same dimension resource used for the left and right
     * margins and another for the top and bottom margins.
     */
    private void applyLayoutParams(ValueSelectorView view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final int  horizontalSpacing = context.getResources().getDimensionPixelSize(2131165867);
        final int verticalSpacing = context.getResources().getDimensionPixelSize(2131165866);
        lp.rightMargin = horizontalSpacing;
        lp.leftMargin = horizontalSpacing;
        lp.topMargin = verticalSpacing;
        lp.bottomMargin = verticalSpacing;
        view.setLayoutParams(lp);
    }

    /**
     * Finds the first wrapper whose key equals the current value and shows that item's text. For
     * example, value "B" with keys A, B, C shows B's text. The placeholder is shown when there are
     * no wrappers, no value, no matching key, or the matched text is empty.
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
                this.view.setValueText(text);
            else
                this.view.setValueText(NativeReporter.decode(20972));
        } else {
            this.view.setValueText(NativeReporter.decode(20972));
        }

    }

    private void loadSource() {
        // The visitor picks the branch by source type, and both branches end with `wrappers`
        // filled or a load requested.
        control.getSource().accept(new PickerSourceVisitor<Void,Void>() {
            @Override
            public Void visit(ConstantPickerSource source,Void nothing) {
                wrappers = toWrappers(source.getItems());
                updateValueText();
                return null;
            }

            @Override
            public Void visit(ServerPickerSource source,Void nothing) {
                service = source.getService();
                // use an already loaded response, otherwise ask the form to load it
                ServerPickerSourceResponse response = (ServerPickerSourceResponse) TatraApp.getSingletons()
                        .dataStoreHelper().get(service);
                if (response != null) {
                    applyServerResponse(response);
                } else {
                    // Without a listener no load is requested, so `wrappers` stays null and the
                    // field cannot open its dialog.
                    if (hasListener())
                        getListener().getGenericFormHelper().loadPickerSource(service);

                }
                return null;
            }

        },null);

    }

    public String getServiceKey() {
        if (service == null) {
            return NativeReporter.decode(20973);
        } else {
            return service;
        }
    }

    @Override
    protected PickerField createControl() {
        // The fresh copy carries only the current value, so the editable state holds just the
        // selected key.
        PickerField control = new PickerField();
        control.setValue(this.control.getValue());
        return control;
    }

    @Override
    protected ValueSelectorView inflateView(ViewGroup container) {
        // Inflated with attachToRoot false, so the view is returned without being added to the
        // container.
        return (ValueSelectorView) LayoutInflater.from(context).inflate(2131558863, container, false);
    }

    public void selectItem(PickerItemWrapper item) {
        // The key is stored before the text and tracking, so the onChange action at the end reads
        // the new selection.
        PickerField control = getEditableControl();
        control.setValue(item.getItem().getKey());
        storeControl(control);
        view.setValueText(item.getItem().getValue());
        // Tracks the field label together with both the shown text and the key of the chosen item.
        Map<String, Object> trackData = TBAnalyticsService.paramsOf(
                new Pair<>(NativeReporter.decode(20974), this.control.getLabel()),
                new Pair<>(NativeReporter.decode(20975), item.getItem().getValue()),
                new Pair<>(NativeReporter.decode(20976), item.getItem().getKey()));
        TatraApp.getSingletons().getAnalyticsService().trackEvent(NativeReporter.decode(20977), trackData);
        // The action runs only when the field defines one and a listener is attached.
        if (this.control.getOnChange() != null) {
            if (hasListener())
                getListener().performAction(this.control.getOnChange());
        }
    }

    /**
     * Replaces the whole list and refreshes the text. A current value missing from the new list
     * keeps its key but shows the placeholder.
     */
    public void applyServerResponse(ServerPickerSourceResponse response) {
        this.wrappers = toWrappers(response.getItems());
        updateValueText();
    }

    @Override
    public AnalyticsEntry getAnalyticsEntry() {
        // Returns null for fields not marked for analytics. The value reported is the item key,
        // not its shown text.
        if(getControl().isInAnalytics()) {
            String key = getControl().getId();
            String value = (String) getValue2();
            return new AnalyticsEntry(key, value);
        }

        return null;

    }

    @Override
    public Object getValue2() {
        // Reads the editable copy when state is managed, otherwise the value from the original
        // definition.
        if (isStateManaged()) {
            return getEditableControl().getValue();
        } else {
            return control.getValue();
        }
    }

    @Override
    public void setValue2(Object value) {
        // Accepts a value only if it equals the key of a loaded item. For example, any value set
        // before `wrappers` is loaded, or an unknown key, is stored as null.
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
        // Re-applies the required marker from the editable copy before that copy is stored.
        view.setRequired(control.isRequiredField());
        storeControl(control);
    }

}
