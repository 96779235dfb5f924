/*
 * Implements ViewBinding with a LinearLayout root and no other views; getRoot returns the rootView
 * field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NotificationWithdrawalCodeBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
