package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for tam_saving_increase_new, included by another layout: its root alone (nothing reads its views).
 */
public final class TamSavingIncreaseNewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private TamSavingIncreaseNewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TamSavingIncreaseNewBinding bind(@NonNull View rootView) {
        return new TamSavingIncreaseNewBinding(rootView);
    }
}
