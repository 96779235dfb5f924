package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes a LinearLayout as the root view that ViewBinding requires.
 */
public final class ItemInboxButtonBinding implements ViewBinding {
    private LinearLayout layoutRoot;

    @Override
    public LinearLayout getRoot() {
        return layoutRoot;
    }
}
