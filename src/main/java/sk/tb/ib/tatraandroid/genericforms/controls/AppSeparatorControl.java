/*
 * Form control that shows a separator line inflated from a layout resource. Its createControl
 * returns a blank AppSeparator, and BaseControl then copies the hidden flag onto it.
 */
package sk.tb.ib.tatraandroid.genericforms.controls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.model.generic.controls.AppSeparator;

public class AppSeparatorControl extends BaseControl<AppSeparator, View> {

	public AppSeparatorControl(Fragment fragment, AppSeparator control, ViewGroup container) {
		super(fragment, control, container);
	}
	
	@Override
	protected View inflateView(ViewGroup container) {
		// Because attachToRoot is false, the container only supplies layout parameters here, and
		// the view is not added to it.
		return LayoutInflater.from(context).inflate(R.layout.generic_control_separator, container, false);
	}

	@Override
	protected AppSeparator createControl() {
		return new AppSeparator();
	}
}
