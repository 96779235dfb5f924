/*
 * Binds a FrameLayout-rooted layout holding three NumberPicker views, obtained either through an
 * inflate overload or by binding an existing root. bind resolves the pickers one by one by id and
 * builds the binding only when all three are present. A missing picker raises a
 * NullPointerException carrying its resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class DialogComponentDatePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NumberPicker firstPicker;

    @NonNull
    public final NumberPicker secondPicker;

    @NonNull
    public final NumberPicker thirdPicker;

    /**
     * Private; only bind calls it, after confirming that all three pickers exist.
     */
    private DialogComponentDatePickerBinding(@NonNull FrameLayout rootView,
            @NonNull NumberPicker firstPicker, @NonNull NumberPicker secondPicker,
            @NonNull NumberPicker thirdPicker) {
        this.rootView = rootView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComponentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout root; parent only
     * supplies layout params unless attachToParent is true, in which case parent must be non-null
     * for addView.
     */
    @NonNull
    public static DialogComponentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558648, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three ids are consecutive integers, looked up first to last. If the second picker is
     * absent, id stays 2131364326 at the break and that resource is named in the exception. The
     * root must be a FrameLayout for the cast to succeed.
     */
    @NonNull
    public static DialogComponentDatePickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131364325;
            NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = 2131364326;
            NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            id = 2131364327;
            NumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
            if (thirdPicker == null) {
                break missingId;
            }

            return new DialogComponentDatePickerBinding((FrameLayout) rootView, firstPicker,
                    secondPicker, thirdPicker);
        }
        // Runs only after a break. It builds the message from the NativeReporter.decode text plus
        // the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(54930).concat(missingId));
    }
}
