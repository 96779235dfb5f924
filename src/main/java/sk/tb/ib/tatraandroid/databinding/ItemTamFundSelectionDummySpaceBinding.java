/*
 * Wraps the root View of the fund selection spacer row, returned by getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTamFundSelectionDummySpaceBinding implements ViewBinding {

	@NonNull
	private View root;


	@Override
	@NonNull
	public View getRoot() {
		return root;
	}
}
