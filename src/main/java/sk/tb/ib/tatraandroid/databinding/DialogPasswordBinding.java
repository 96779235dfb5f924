/*
 * Binds a LinearLayout-rooted layout to a LabelEditText for input and a message TextView. The
 * caller inflates the layout and passes the root to bind, the only factory. bind returns a binding
 * only when both views exist, and otherwise throws a NullPointerException with the missing
 * resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class DialogPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelEditText passwordInput;

    @NonNull
    public final TextView messageText;

    private DialogPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull LabelEditText passwordInput, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The input is searched first, then the message, and id tracks whichever lookup is current, so
     * the exception names the first view that is absent. The root must be a LinearLayout.
     */
    @NonNull
    public static DialogPasswordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131363624;
            LabelEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // This id is read from the R class imported from the Lottie package rather than given
            // as a literal.
            id = R.id.message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new DialogPasswordBinding((LinearLayout) rootView, passwordInput, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(44431).concat(missingId));
    }
}
