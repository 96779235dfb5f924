/*
 * Binds a LinearLayout-rooted layout to a button and a message TextView. Only bind is offered, so
 * the caller inflates the view and passes its root. Both children must be found, or bind throws a
 * NullPointerException naming the missing id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class DialogGenericLongPoolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView messageText;

    private DialogGenericLongPoolBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton button, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.button = button;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The button is looked up before the text, so if both are missing the exception names the
     * button's id. The root must be a LinearLayout for the cast in the constructor call to
     * succeed.
     */
    @NonNull
    public static DialogGenericLongPoolBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131362384;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131365664;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new DialogGenericLongPoolBinding((LinearLayout) rootView, button, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(60911).concat(missingId));
    }
}
