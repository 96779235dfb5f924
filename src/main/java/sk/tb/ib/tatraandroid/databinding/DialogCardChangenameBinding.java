/*
 * Implements ViewBinding for a FrameLayout-rooted layout; getRoot returns the rootView field,
 * which is the class's only state.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCardChangenameBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
