/*
 * Implements ViewBinding for a FrameLayout root, which getRoot returns directly from its rootView
 * field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAccountMovementDetailPushBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
