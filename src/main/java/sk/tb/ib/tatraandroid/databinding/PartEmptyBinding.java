package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for part_empty, included by another layout: its root alone (nothing reads its views).
 */
public final class PartEmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PartEmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PartEmptyBinding bind(@NonNull View rootView) {
        return new PartEmptyBinding(rootView);
    }
}
