/*
 * Wraps a multi-line LabelEditText for a form text area and mirrors every keystroke into the
 * editable copy of the control through TextAreaFieldWatcher. The visible line count is fixed to
 * the control's row count. Error state is a flag together with the view's error marker, and the
 * next edit clears both. Reads go through getValue, which prefers the editable copy when state is
 * managed and never returns null.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry;
import sk.tb.ib.tatraandroid.utils.GenericUtils;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;
import sk.tb.mobapp.types.forms.controls.TextArea;

import strings.E;

public class TextAreaFieldControl extends BaseControl<TextArea, LabelEditText> implements ErrorableInterface, AnalyticsFieldControl {

    LabelEditText inputView;
    private boolean error;

    public TextAreaFieldControl(Fragment fragment, TextArea control, ViewGroup parent) {
        super(fragment, control, parent);

        inputView = view.findViewById(R.id.input_view);
        // The final true argument is passed to resolveInputType together with the control's input
        // type and capitalization mode.
        inputView.setInputType(GenericUtils.resolveInputType(this.control.getInputType(), this.control.getCapitalizationMode(), true));
        inputView.setInputSingleLine(false);
        inputView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        if (control.getLabel() != null) {
            inputView.setLabelText(control.getLabel());
        }
        // Setting both the line count and the maximum to rows fixes the height at that many lines.
        inputView.setInputLines(control.getRows());
        inputView.setInputMaxLines(control.getRows());

        // The initial text is set before the watcher is attached, so it is not written back as an
        // edit.
        inputView.setInputText((String) getValue());
        inputView.addTextWatcher(new TextAreaFieldWatcher(TextAreaFieldControl.this));

        inputView.setFieldRequired(control.isRequiredField());
    }

    @Override
    public AnalyticsEntry getAnalyticsEntry() {
        if (getControl().isInAnalytics()) {
            return new AnalyticsEntry(getControl().getId(), (String) getValue());
        }
        return null;
    }

    @Override
    public boolean hasErrorState() {
        return error;
    }

    /**
     * true only sets the flag and leaves the view unchanged. false goes through setError(null),
     * which clears both the flag and the view's marker.
     */
    @Override
    public void setError(boolean error) {
        this.error = error;
        if (!error) setError(null);
    }

    @Override
    public void setError(String message) {
        error = message != null;
        inputView.setError(error);
    }

    @Override
    public Object getValue() {
        String v;
        if(isStateManaged()) {
            v = getEditableControl().getValue();
        }
        else {
            v = control.getValue();
        }
        // A null value is replaced by a fixed fallback string from E.a, so callers casting to
        // String never receive null.
        return v == null ? E.a(54931) : v;
    }

    @Override
    public void setValue(Object value) {
        String s = (String) value;
        TextArea control = getEditableControl();
        control.setValue(s);
        storeControl(control);
        // A null value is shown using the fallback string from E.a.
        inputView.setInputText(s == null ? E.a(54932) : s);
        inputView.setFieldRequired(control.isRequiredField());
    }

    @Override
    protected TextArea createControl() {
        // The copy carries only the value from the original control.
        TextArea control = new TextArea();
        control.setValue(this.control.getValue());
        return control;
    }

    @Override
    protected LabelEditText inflateView(ViewGroup parent) {

        return (LabelEditText) LayoutInflater.from(context).inflate(R.layout.layout_text_area, parent, false);
    }

    static class TextAreaFieldWatcher implements TextWatcher {

        private TextAreaFieldControl fieldControl;

        TextAreaFieldWatcher(TextAreaFieldControl fieldControl) {
            this.fieldControl = fieldControl;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every text change is stored immediately, so the editable copy always matches what
            // the user sees.
            TextArea control = fieldControl.getEditableControl();
            control.setValue(s.toString());
            fieldControl.storeControl(control);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears a pending error.
            if (fieldControl.hasErrorState()) {
                fieldControl.setError(false);
            }
        }
    }
}
