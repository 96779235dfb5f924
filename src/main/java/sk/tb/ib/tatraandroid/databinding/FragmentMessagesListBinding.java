/*
 * Binds a list layout whose LinearLayout root holds a checked text view, a frame layout, a
 * single-choice list and two buttons, through plain view binding. bind finds each child by id in
 * order and throws, naming the first one missing, if any is absent. inflate creates the layout,
 * adds it to a parent if asked and then calls bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.SingleChoiceListView;

import strings.NativeReporter;

public final class FragmentMessagesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckedTextView checkedText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final SingleChoiceListView listView;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;

    private FragmentMessagesListBinding(@NonNull LinearLayout linearLayout, @NonNull CheckedTextView checkedTextView, @NonNull FrameLayout frameLayout, @NonNull SingleChoiceListView singleChoiceListView, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2) {
        this.rootView = linearLayout;
        this.checkedText = checkedTextView;
        this.frameLayout = frameLayout;
        this.listView = singleChoiceListView;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }

    @NonNull
    public static FragmentMessagesListBinding bind(@NonNull View view) {
        // the id of the view being looked up, reported if it is missing
        int id = 2131362589;
        // id is advanced before each lookup, so on failure it names the first view not found; with
        // the frame layout missing, it stays 2131363394.
        CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(view, 2131362589);
        if (checkedTextView != null) {
            id = 2131363394;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363394);
            if (frameLayout != null) {
                // The list uses the platform id android.R.id.list, and the view found must be a
                // SingleChoiceListView or the cast throws ClassCastException.
                id = android.R.id.list;
                SingleChoiceListView singleChoiceListView = (SingleChoiceListView) ViewBindings.findChildViewById(view, android.R.id.list);
                if (singleChoiceListView != null) {
                    id = 2131365551;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131365551);
                    if (appCompatButton != null) {
                        id = 2131365593;
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, 2131365593);
                        if (appCompatButton2 != null) {
                            // The cast requires the root passed in to be a LinearLayout.
                            return new FragmentMessagesListBinding((LinearLayout) view, checkedTextView, frameLayout, singleChoiceListView, appCompatButton, appCompatButton2);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(27576).concat(resourceName));
    }

    @NonNull
    public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attaching is done by hand after inflation so bind gets the layout's own root; attachToParent true
        // needs a non-null viewGroup
        View root = layoutInflater.inflate(2131558798, viewGroup, false);
        // With attachToParent false the view is returned unattached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind gets the inflated root itself, which addView leaves unchanged.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same view that bind received.
        return this.rootView;
    }
}
