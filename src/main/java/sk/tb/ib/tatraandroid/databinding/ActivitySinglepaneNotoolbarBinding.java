/*
 * Exposes a FrameLayout as the root of a view binding, with getRoot returning the rootLayout
 * field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySinglepaneNotoolbarBinding implements ViewBinding {

    private FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
