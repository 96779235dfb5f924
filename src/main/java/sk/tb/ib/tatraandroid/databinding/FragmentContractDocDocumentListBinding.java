/*
 * View binding for the contract document list layout, which has a single required SearchView
 * child. inflate creates the tree and attaches it to the parent on request; bind looks up the
 * search view and throws a NullPointerException naming it if absent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

public final class FragmentContractDocDocumentListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SearchView searchView;

    private FragmentContractDocDocumentListBinding(LinearLayout rootView, SearchView searchView) {
        this.rootView = rootView;
        this.searchView = searchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentContractDocDocumentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so root is the inflated view itself; addView below
        // attaches it only when asked and needs a non-null parent.
        View root = inflater.inflate(2131558758, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContractDocDocumentListBinding bind(View rootView) {
        // The only required child; no id variable is needed because there is just one lookup.
        SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, 2131364943);
        if (searchView == null) {
            String missingId = rootView.getResources().getResourceName(2131364943);
            throw new NullPointerException(NativeReporter.getString(30502).concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentContractDocDocumentListBinding((LinearLayout) rootView, searchView);
    }
}
