package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so callers cast for anything more.
 */
public final class PartAtmMapBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
