/*
 * Exposes a CoordinatorLayout as the root of a view binding, with getRoot returning the rootLayout
 * field.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySinglepaneToolbarBinding implements ViewBinding {

    private CoordinatorLayout rootLayout;

    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
