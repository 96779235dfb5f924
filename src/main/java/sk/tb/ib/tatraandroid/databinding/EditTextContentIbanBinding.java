/*
 * Implements ViewBinding by returning its ConstraintLayout rootView field as the root, and it
 * holds no other views.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextContentIbanBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
