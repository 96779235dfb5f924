package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for part_empty_template, the empty state of the templates' tab: its root alone.
 */
public final class PartEmptyTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PartEmptyTemplateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartEmptyTemplateBinding bind(@NonNull View rootView) {
        return new PartEmptyTemplateBinding((LinearLayout) rootView);
    }
}
