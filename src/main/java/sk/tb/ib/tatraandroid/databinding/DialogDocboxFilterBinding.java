/*
 * Binds a layout whose root is a ScrollView to five check boxes. The inflate overloads load the
 * layout and hand its root to bind. bind finds each check box by id and returns a binding holding
 * all five, or throws a NullPointerException naming the first id it could not find. The fields are
 * final and assigned once, so a binding always refers to the views of the root it was built from.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class DialogDocboxFilterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final CheckBox fifthCheckBox;

    /**
     * Private; reachable only from bind once every check box has been found.
     */
    private DialogDocboxFilterBinding(@NonNull ScrollView rootView,
            @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox, @NonNull CheckBox fourthCheckBox,
            @NonNull CheckBox fifthCheckBox) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static DialogDocboxFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so the inflater returns the ScrollView root itself. Attachment
     * happens afterwards and only when requested, which needs a non-null parent.
     */
    @NonNull
    public static DialogDocboxFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558649, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are searched in ascending order: 2131362595, then 2131362597 through 2131362600. If only
     * the fifth check box is missing, the first four lookups succeed, id is left at 2131362600,
     * and the exception names that resource. The root must be a ScrollView for the cast.
     */
    @NonNull
    public static DialogDocboxFilterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        missingId: {
            id = 2131362595;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = 2131362597;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = 2131362598;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }

            id = 2131362599;
            CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fourthCheckBox == null) {
                break missingId;
            }

            id = 2131362600;
            CheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fifthCheckBox == null) {
                break missingId;
            }

            return new DialogDocboxFilterBinding((ScrollView) rootView, firstCheckBox,
                    secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox);
        }
        // Only a break reaches here. The resource name of id is appended to the decoded message
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.decode(32410).concat(missingId));
    }
}
