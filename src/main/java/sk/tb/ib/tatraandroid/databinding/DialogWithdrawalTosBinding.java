/*
 * Binds a FrameLayout-rooted layout to one CheckBox and two TextViews, exposed as final fields.
 * The only factory is bind, which takes an already inflated root. bind looks up the check box and
 * then the two texts in order, returns the binding only when all three exist, and otherwise throws
 * a NullPointerException naming the first missing resource.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class DialogWithdrawalTosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox tosCheckBox;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private DialogWithdrawalTosBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox tosCheckBox, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.tosCheckBox = tosCheckBox;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The id is updated before each search, so the break leaves it at the failed view. For
     * example, if the check box and first text exist but the second does not, id is 2131365483 and
     * the exception names it. The root must be a FrameLayout for the cast.
     */
    @NonNull
    public static DialogWithdrawalTosBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131362110;
            CheckBox tosCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (tosCheckBox == null) {
                break missingId;
            }

            id = 2131365482;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131365483;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new DialogWithdrawalTosBinding((FrameLayout) rootView, tosCheckBox, firstText,
                    secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(40857).concat(missingId));
    }
}
