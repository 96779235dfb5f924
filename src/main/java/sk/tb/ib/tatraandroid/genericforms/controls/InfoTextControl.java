/*
 * Shows the control's formatted text value in a TextView inflated from a layout, with no editable
 * state beyond visibility.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import sk.tb.ib.tatraandroid.R;
import sk.tb.mobapp.common.extensions.ViewKt;
import sk.tb.mobapp.types.forms.controls.InfoText;

public class InfoTextControl extends BaseControl<InfoText, TextView> {

	public InfoTextControl(Fragment fragment, InfoText control, ViewGroup container) {
		super(fragment, control, container);
		setupText();
	}

	private void setupText() {
		// Runs once from the constructor, so later changes to the control's value are not shown.
		ViewKt.setFormattedText(view, control.getValue());
	}

	@Override
	protected InfoText createControl() {
		return new InfoText();
	}

	@Override
	protected TextView inflateView(ViewGroup container) {
		return (TextView) LayoutInflater.from(context).inflate(R.layout.generic_control_infotext, container,false);
	}
}
