/*
 * Implements ViewBinding with a LinearLayout root, which getRoot returns unchanged from the
 * rootView field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
