/*
 * View binding for the client profile email layout. inflate creates the view tree and hands its
 * root to bind, which looks up three required children by id in a fixed order. It returns a
 * binding holding them, or throws a NullPointerException naming the first child it could not find.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class FragmentClientProfileEmailBinding implements ViewBinding {
    public final AppCompatButton button;
    public final TatraFormattedTextView formattedText;
    private final FrameLayout rootView;
    public final LabelEditText text;

    private FragmentClientProfileEmailBinding(FrameLayout rootView, AppCompatButton button, LabelEditText text, TatraFormattedTextView formattedText) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
        this.formattedText = formattedText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentClientProfileEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root as the inflated view rather than the
        // parent, while parent still supplies layout params; the view is attached manually only
        // when asked. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(2131558755, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClientProfileEmailBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when the chain stops at the first
        // missing view, the error names that view.
        int id = 2131362303;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362303);
        if (button != null) {
            id = 2131362989;
            LabelEditText text = (LabelEditText) ViewBindings.findChildViewById(rootView, 2131362989);
            if (text != null) {
                id = 2131365640;
                TatraFormattedTextView formattedText = (TatraFormattedTextView) ViewBindings.findChildViewById(rootView, 2131365640);
                if (formattedText != null) {
                    // All three lookups succeeded; the cast requires the root to be a FrameLayout.
                    return new FragmentClientProfileEmailBinding((FrameLayout) rootView, button, text, formattedText);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to a message fetched from NativeReporter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.getString(8183).concat(missingId));
    }
}
