/*
 * Binds a layout whose FrameLayout root holds a button, a label edit and three text views, using
 * plain view binding with no rebind cycle. bind looks up each child by id in a fixed order and
 * fails on the first one that is absent. inflate creates the layout, adds it to a parent if asked
 * and then calls bind. The fields are set once in the private constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class FragmentLoanExtraPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LabelEditText labelEdit;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    private FragmentLoanExtraPaymentBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatButton appCompatButton, @NonNull LabelEditText labelEditText, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = frameLayout;
        this.button = appCompatButton;
        this.labelEdit = labelEditText;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @NonNull
    public static FragmentLoanExtraPaymentBinding bind(@NonNull View view) {
        // the id of the view being looked up, reported if it is missing
        int id = 2131361967;
        // Each lookup runs only if the one before it succeeded, and id is advanced before each
        // call, so on failure it names the first missing view: with the button found but the label
        // edit missing, id stays 2131363623.
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, 2131361967);
        if (appCompatButton != null) {
            id = 2131363623;
            LabelEditText labelEditText = ViewBindings.findChildViewById(view, 2131363623);
            if (labelEditText != null) {
                id = 2131365619;
                TextView textView = ViewBindings.findChildViewById(view, 2131365619);
                if (textView != null) {
                    id = 2131365657;
                    TextView textView2 = ViewBindings.findChildViewById(view, 2131365657);
                    if (textView2 != null) {
                        id = 2131365658;
                        TextView textView3 = ViewBindings.findChildViewById(view, 2131365658);
                        if (textView3 != null) {
                            // The cast requires the passed view to be a FrameLayout; any other
                            // root type throws ClassCastException here.
                            return new FragmentLoanExtraPaymentBinding((FrameLayout) view, appCompatButton, labelEditText, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message is a NativeReporter string followed by
        // the missing view's resource name.
        throw new NullPointerException(NativeReporter.get(22074).concat(resourceName));
    }

    @NonNull
    public static FragmentLoanExtraPaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attaching is done by hand after inflation so bind gets the layout's own root, not the
        // parent; attachToParent true needs a non-null viewGroup
        View root = layoutInflater.inflate(2131558793, viewGroup, false);
        // With attachToParent false, the view is returned unattached, and a null viewGroup just
        // means no parent layout params.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The same FrameLayout that bind received as its view.
        return this.rootView;
    }
}
