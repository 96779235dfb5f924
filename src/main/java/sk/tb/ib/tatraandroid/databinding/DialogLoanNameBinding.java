/*
 * Binds a LinearLayout-rooted layout to a LabelEditText and a title TextView; it offers only bind,
 * so the caller inflates first. Both views must be present, or bind throws a NullPointerException
 * naming the one missing.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class DialogLoanNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelEditText nameInput;

    @NonNull
    public final TextView titleText;

    private DialogLoanNameBinding(@NonNull LinearLayout rootView, @NonNull LabelEditText nameInput,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The LabelEditText is looked up first, so when both views are absent, id still holds
     * 2131363936 at the break and the message names that resource. Casting the root requires a
     * LinearLayout.
     */
    @NonNull
    public static DialogLoanNameBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131363936;
            LabelEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131363937;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogLoanNameBinding((LinearLayout) rootView, nameInput, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(31779).concat(missingId));
    }
}
