/*
 * View binding for the contract document filter layout, reached only through bind, so callers
 * inflate the layout themselves and pass its root. bind looks up seven children in a fixed order,
 * and the last one is an included layout wrapped in its own IncludeSelectorLayoutBinding. The
 * first missing child ends the chain with a NullPointerException that names it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.DateFieldView;

import strings.NativeReporter;

public final class FragmentContractDocDocumentFilterBinding implements ViewBinding {
    public final AppCompatButton button;
    public final DateFieldView fromDate;
    public final LinearLayout footerLayout;
    public final LinearLayout layout;
    public final AppCompatButton secondButton;
    /**
     * Holds the binding for the included selector layout, not a view; its root is the child found
     * with the last lookup in bind.
     */
    public final IncludeSelectorLayoutBinding selectorLayout;
    public final DateFieldView toDate;
    private final ConstraintLayout rootView;

    private FragmentContractDocDocumentFilterBinding(ConstraintLayout rootView, AppCompatButton button, AppCompatButton secondButton, LinearLayout layout, DateFieldView fromDate, DateFieldView toDate, LinearLayout footerLayout, IncludeSelectorLayoutBinding selectorLayout) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.layout = layout;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.footerLayout = footerLayout;
        this.selectorLayout = selectorLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout for the final cast to succeed, and every child in the
     * chain must be present.
     */
    public static FragmentContractDocDocumentFilterBinding bind(View rootView) {
        // Each step sets id before its lookup, so whichever lookup returns null leaves its own id
        // for the error message; if the first date field is missing, that field's name is
        // reported.
        int id = 2131362284;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362284);
        if (button != null) {
            id = 2131362304;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362304);
            if (secondButton != null) {
                id = 2131362711;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362711);
                if (layout != null) {
                    id = 2131362807;
                    DateFieldView fromDate = (DateFieldView) ViewBindings.findChildViewById(rootView, 2131362807);
                    if (fromDate != null) {
                        id = 2131362808;
                        DateFieldView toDate = (DateFieldView) ViewBindings.findChildViewById(rootView, 2131362808);
                        if (toDate != null) {
                            id = 2131364768;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364768);
                            if (footerLayout != null) {
                                id = 2131364993;
                                // Kept as a plain View because it is the root of an included
                                // layout, which is passed whole to its own bind method instead of
                                // being cast.
                                View selectorLayout = ViewBindings.findChildViewById(rootView, 2131364993);
                                if (selectorLayout != null) {
                                    // Runs only after the other six views are confirmed present;
                                    // the result is stored in selectorLayout.
                                    IncludeSelectorLayoutBinding bindSelectorLayout = IncludeSelectorLayoutBinding.bind(selectorLayout);
                                    return new FragmentContractDocDocumentFilterBinding((ConstraintLayout) rootView, button, secondButton, layout, fromDate, toDate, footerLayout, bindSelectorLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its full resource name and appends it to a message fetched
        // from NativeReporter before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.getString(58811).concat(missingId));
    }
}
