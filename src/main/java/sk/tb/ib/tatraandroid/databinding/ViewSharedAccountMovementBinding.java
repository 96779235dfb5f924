package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_shared_account_movement, included by another layout: its root alone (nothing reads its views).
 */
public final class ViewSharedAccountMovementBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewSharedAccountMovementBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSharedAccountMovementBinding bind(@NonNull View rootView) {
        return new ViewSharedAccountMovementBinding(rootView);
    }
}
