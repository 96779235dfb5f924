/*
 * Implements ViewBinding for a LinearLayout root, which getRoot returns directly from the rootView
 * field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FeatureListItemBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
