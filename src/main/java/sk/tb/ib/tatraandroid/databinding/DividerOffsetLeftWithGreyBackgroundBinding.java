/*
 * Wraps a layout whose root is one View with no children to bind. bind throws a
 * NullPointerException carrying a NativeReporter.decode message for a null root, and otherwise
 * builds the binding around it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class DividerOffsetLeftWithGreyBackgroundBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DividerOffsetLeftWithGreyBackgroundBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only nullness is checked; there is no cast, so a root of any View subclass is accepted.
     */
    @NonNull
    public static DividerOffsetLeftWithGreyBackgroundBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(NativeReporter.decode(22196));
        }

        return new DividerOffsetLeftWithGreyBackgroundBinding(rootView);
    }
}
