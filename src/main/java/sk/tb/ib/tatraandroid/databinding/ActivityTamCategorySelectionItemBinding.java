/*
 * Provides a ConstraintLayout as the root that the ViewBinding interface requires through getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTamCategorySelectionItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
