/*
 * Implements ViewBinding for a ConstraintLayout-rooted layout; getRoot returns the rootView field,
 * which is the only state the class holds.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DotMarkerBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
