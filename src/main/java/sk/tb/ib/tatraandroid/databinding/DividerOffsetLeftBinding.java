/*
 * Wraps a layout consisting of a single root View with no child views. bind rejects a null root
 * with a NullPointerException whose text comes from NativeReporter.decode, and otherwise stores
 * it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class DividerOffsetLeftBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DividerOffsetLeftBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Nothing else is checked, so any non-null View of any type is accepted as the root.
     */
    @NonNull
    public static DividerOffsetLeftBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(NativeReporter.decode(37577));
        }

        return new DividerOffsetLeftBinding(rootView);
    }
}
