/*
 * View binding for the client profile phone layout. inflate builds the view tree without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind checks five
 * required children in a fixed order and throws a NullPointerException naming the first one
 * missing. Otherwise it wraps the root and those children in an immutable holder that callers use
 * instead of repeated lookups.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class FragmentClientProfilePhoneBinding implements ViewBinding {
    public final AppCompatButton button;
    /**
     * A layout guideline; it is required like the other views, so bind fails if the layout lacks
     * it.
     */
    public final Guideline guideline;
    public final TatraFormattedTextView formattedText;
    public final LabelEditText phoneText;
    private final FrameLayout rootView;
    public final LabelEditText text;

    private FragmentClientProfilePhoneBinding(FrameLayout rootView, AppCompatButton button, Guideline guideline, LabelEditText text, LabelEditText phoneText, TatraFormattedTextView formattedText) {
        this.rootView = rootView;
        this.button = button;
        this.guideline = guideline;
        this.text = text;
        this.phoneText = phoneText;
        this.formattedText = formattedText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentClientProfilePhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout's own root; parent
        // still supplies layout params.
        View root = inflater.inflate(2131558756, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClientProfilePhoneBinding bind(View rootView) {
        // id is advanced before each lookup. For example, if the button and guideline are found
        // but the first LabelEditText is not, id still holds that text field's id when the chain
        // ends, and that name is reported.
        int id = 2131362303;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362303);
        if (button != null) {
            id = 2131363437;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131363437);
            if (guideline != null) {
                id = 2131363807;
                LabelEditText text = (LabelEditText) ViewBindings.findChildViewById(rootView, 2131363807);
                if (text != null) {
                    id = 2131364989;
                    LabelEditText phoneText = (LabelEditText) ViewBindings.findChildViewById(rootView, 2131364989);
                    if (phoneText != null) {
                        id = 2131365640;
                        TatraFormattedTextView formattedText = (TatraFormattedTextView) ViewBindings.findChildViewById(rootView, 2131365640);
                        if (formattedText != null) {
                            // The cast means the layout's root must be a FrameLayout.
                            return new FragmentClientProfilePhoneBinding((FrameLayout) rootView, button, guideline, text, phoneText, formattedText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message text comes from NativeReporter,
        // with the resource name appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.getString(40879).concat(missingId));
    }
}
