/*
 * Date entry control: shows a DateFieldView that opens a date picker on click, keeps the chosen
 * Date in form state and can report itself to analytics. Values are read through getValue2, which
 * uses the stored copy when state is managed and the original control otherwise. setDate is the
 * user path and fires the control's onChange action, while setValue2 sets the value from code
 * without firing it.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Date;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry;
import sk.tb.ib.tatraandroid.utils.FormattingUtils;
import sk.tb.ib.tatraandroid.view.DateFieldView;
import sk.tb.mobapp.types.forms.controls.DateField;

import strings.NativeReporter;

public class DateFieldControl extends BaseControl<DateField,DateFieldView>
		implements View.OnClickListener,
		ErrorableInterface,
		AnalyticsFieldControl {

	/**
	 * When no date is set, this falls back to a fixed resource string, so the analytics value is
	 * never null.
	 */
	private String getFormattedValue() {
		if (getValue2()==null)
			return NativeReporter.getString(51253);
		else
			return FormattingUtils.formatDate((Date) getValue2());
	}

	@Override
	public AnalyticsEntry getAnalyticsEntry() {
		// Controls not flagged for analytics yield null instead of an entry.
		if (((DateField) getControl()).isInAnalytics()) {
			String id = ((DateField) getControl()).getId();
			String value = getFormattedValue();
			return new AnalyticsEntry(id, value);
		} else {
			return null;
		}
	}

	@Override
	public void setError(String message) {
		// The message is dropped, and only the error flag reaches the view.
		setError(true);
	}

	@Override
	public void setError(boolean error) {
		view.setError(error);
	}

	private void performOnChange() {
		// Fires only when an onChange action exists and the context is a listener, and that check
		// also makes the cast in getListener valid.
		if (control.getOnChange()!=null && hasListener()) {
			getListener().performAction(control.getOnChange());
		}
	}

	@SuppressWarnings("unused")
	public DateFieldControl(Fragment fragment, DateField control, ViewGroup container) {
		super(fragment, control, container);
		// The super constructor has already inflated the view, so it can be configured here.
		view.setSource(this.control);
		Date value2 = (Date)getValue2();
		// A null date leaves the view in its empty state.
		if(value2 != null) {
			view.setValue(value2);
		}
		view.setOnClickListener(this);
		view.setFieldRequired(control.isRequiredField());
	}

	@Override
	protected DateFieldView inflateView(ViewGroup container) {
		return (DateFieldView) LayoutInflater.from(context).inflate(R.layout.generic_control_datefield,container, false);
	}

	@Override
	protected DateField createControl() {
		DateField dateField = new DateField();
		// Copies only the value, because BaseControl copies the hidden flag.
		dateField.setValue(control.getValue());
		return dateField;
	}

	public void setDate(Date date) {
		view.setValue(date);
		DateField editableControl = getEditableControl();
		editableControl.setValue(date);
		storeControl(editableControl);
		// Fires after storing, so the new date is already recorded when onChange runs.
		performOnChange();
	}

	@Override
	public Object getValue2() {
		if(isStateManaged()) {
			return getEditableControl().getValue();
		}
		return control.getValue();
	}

	@Override
	public void setValue2(Object value) {
		Date date = (Date) value;
		DateField editableControl = getEditableControl();
		editableControl.setValue(date);
		storeControl(editableControl);
		view.setValue(date);
		// Also refreshes the required marker from the stored copy, which setDate does not do.
		view.setFieldRequired(editableControl.isRequiredField());
	}

	@Override
	public void onClick(View v) {
		if(fragment!=null) {
			view.showDatePicker(fragment, getIndex());
		}
	}
}
