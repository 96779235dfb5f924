package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_bulb, included by another layout: its root alone (nothing reads its views).
 */
public final class ViewBulbBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewBulbBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBulbBinding bind(@NonNull View rootView) {
        return new ViewBulbBinding(rootView);
    }
}
