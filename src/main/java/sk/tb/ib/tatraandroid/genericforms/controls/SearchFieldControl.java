/*
 * Shows a search field as a ValueSelectorView that opens SearchFieldControlActivity when tapped,
 * passing the control, its current text and its index. The selected result comes back through
 * applyResponse, which stores the key and text and then fires the field's onChange action if a
 * listener is present. currentField reads from the editable copy when state is managed and from
 * the original control otherwise. createControl seeds that copy with the original value and text.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.activity.SearchFieldControlActivity;
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.mobapp.types.forms.controls.SearchField;
import sk.tb.mobapp.types.forms.controls.SearchFieldResponseItem;

public class SearchFieldControl extends BaseControl<SearchField, ValueSelectorView> implements ErrorableInterface, AnalyticsFieldControl {

    public SearchFieldControl(Fragment fragment, SearchField control, ViewGroup parent) {
        super(fragment, control, parent);

        // A null label leaves the view's existing label text in place.
        if (control.getLabel() != null) {
            view.setLabelText(control.getLabel());
        }

        SearchField field = currentField();

        view.setValueText(field.getText());
        view.setOnClickListener(v -> onClick(this, v));
        view.setRequired(control.isRequiredField());
    }

    private void onSelectClicked(View view) {
        openSearchActivity();
    }

    private void openSearchActivity() {
        // With no fragment the tap does nothing. The context must be an Activity for the cast on
        // the next line.
        if (fragment != null) {
            SearchField field = currentField();
            SearchFieldControlActivity.start((Activity) context, fragment, control, field.getText(), getIndex());
        }
    }

    private SearchField currentField() {
        if(isStateManaged()) {
            return getEditableControl();
        }
        else {
            return control;
        }
    }

    /**
     * The handler runs inside try/finally so that Callback.t is called even if the handler throws.
     */
    private static void onClick(SearchFieldControl viewControl, View clickedView) {
        Callback.s(clickedView);
        try {
            viewControl.onSelectClicked(clickedView);
        } finally {
            Callback.t();
        }
    }

    @Override
    protected SearchField createControl() {
        SearchField field = new SearchField();
        field.setValue(control.getValue());
        field.setText(control.getText());
        return field;
    }

    @Override
    protected ValueSelectorView inflateView(ViewGroup parent) {
        return (ValueSelectorView) LayoutInflater.from(context).inflate(R.layout.layout_editable_text, parent, false);
    }

    public void applyResponse(SearchFieldResponseItem responseItem) {
        setValueAndText(responseItem.getKey(), responseItem.getText());
        if(control.getOnChange() != null && hasListener()) {
            getListener().performAction(control.getOnChange());
        }
    }

    public void setValueAndText(String value, String text) {
        // This local shadows the field. Changes go to the editable copy, which is persisted with
        // storeControl before the view is updated.
        SearchField control = getEditableControl();
        control.setValue(value);
        control.setText(text);
        storeControl(control);
        view.setValueText(text);
        // The required marker is re-evaluated from the updated copy after the value changes.
        view.setRequired(control.isRequiredField());
    }

    @Override
    public void setError(String errorText) {

    }

    @Override
    public void setError(boolean error) {
        view.setError(error);
    }

    @Override
    public AnalyticsEntry getAnalyticsEntry() {
        // Returns null for fields excluded from analytics. Otherwise it pairs the id with the
        // current value, which is cast to String.
        if (getControl().isInAnalytics()) {
            return new AnalyticsEntry(getControl().getId(), (String) getValue());
        }
        return null;
    }

    @Override
    public Object getValue() {
        SearchField field = currentField();
        return field.getValue();
    }
}
