/*
 * Binds a layout whose FrameLayout root holds a checkbox, two text views, a linear layout and a
 * button, through plain view binding. bind finds the five children by id in order and builds the
 * object only when all are present; otherwise it throws naming the first one missing. No inflate
 * method exists here, so the caller inflates the layout and passes its root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class FragmentLoginMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView secondText;

    private FragmentLoginMessageBinding(@NonNull FrameLayout frameLayout, @NonNull CheckBox checkBox2, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.checkBox = checkBox2;
        this.firstText = textView;
        this.contentLayout = linearLayout;
        this.button = appCompatButton;
        this.secondText = textView2;
    }

    @NonNull
    public static FragmentLoginMessageBinding bind(@NonNull View view) {
        // the id of the view being looked up, reported if it is missing
        int id = 2131363951;
        // id is advanced before each lookup, so if the checkbox is found but the first text view
        // is not, the exception names 2131363952.
        CheckBox checkBox2 = ViewBindings.findChildViewById(view, 2131363951);
        if (checkBox2 != null) {
            id = 2131363952;
            TextView textView = ViewBindings.findChildViewById(view, 2131363952);
            if (textView != null) {
                id = 2131363953;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131363953);
                if (linearLayout != null) {
                    id = 2131363954;
                    AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, 2131363954);
                    if (appCompatButton != null) {
                        id = 2131363955;
                        TextView textView2 = ViewBindings.findChildViewById(view, 2131363955);
                        if (textView2 != null) {
                            // The cast requires the root passed in to be a FrameLayout.
                            return new FragmentLoginMessageBinding((FrameLayout) view, checkBox2, textView, linearLayout, appCompatButton, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        // The message is a NativeReporter string followed by the missing view's resource name.
        throw new NullPointerException(NativeReporter.get(51851).concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The same view that was passed to bind.
        return this.rootView;
    }
}
