package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for part_scanner_helper, included by another layout: its root alone (nothing reads its views).
 */
public final class PartScannerHelperBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PartScannerHelperBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PartScannerHelperBinding bind(@NonNull View rootView) {
        return new PartScannerHelperBinding(rootView);
    }
}
