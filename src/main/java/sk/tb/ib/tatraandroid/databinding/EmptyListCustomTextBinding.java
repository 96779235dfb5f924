/*
 * Implements ViewBinding with a plain View root, which getRoot returns as-is from the rootView
 * field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyListCustomTextBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
