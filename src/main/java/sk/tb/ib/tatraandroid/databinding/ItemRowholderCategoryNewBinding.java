/*
 * Stores a RowHolderLayout as the root view and returns it from the ViewBinding getRoot method.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

public final class ItemRowholderCategoryNewBinding implements ViewBinding {

    private RowHolderLayout rootView;

    @Override
    public RowHolderLayout getRoot() {
        return rootView;
    }
}
