/*
 * Binds a LinearLayout-rooted layout that holds a single LabelEditText. With only one view to
 * find, bind checks it directly instead of using a labelled block, and throws a
 * NullPointerException naming its resource when it is absent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class DialogPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelEditText phoneNumberInput;

    private DialogPhoneNumberBinding(@NonNull LinearLayout rootView,
            @NonNull LabelEditText phoneNumberInput) {
        this.rootView = rootView;
        this.phoneNumberInput = phoneNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout; any other type fails the cast with ClassCastException after
     * the lookup succeeds.
     */
    @NonNull
    public static DialogPhoneNumberBinding bind(@NonNull View rootView) {
        LabelEditText phoneNumberInput;
        int id = 2131363625;
        phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneNumberInput == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(NativeReporter.decode(38634).concat(missingId));
        }

        return new DialogPhoneNumberBinding((LinearLayout) rootView, phoneNumberInput);
    }
}
