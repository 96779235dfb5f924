/*
 * Wraps a layout whose root is a plain View with no children to look up. bind only checks that the
 * view is non-null, and throws a NullPointerException with a NativeReporter.decode message
 * otherwise.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class DividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The explicit null check replaces any child lookup, since the binding keeps nothing but the
     * root.
     */
    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(NativeReporter.decode(17313));
        }

        return new DividerBinding(rootView);
    }
}
