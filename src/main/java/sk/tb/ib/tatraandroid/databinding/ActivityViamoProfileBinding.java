package sk.tb.ib.tatraandroid.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root CoordinatorLayout. No child views are held.
 */
public final class ActivityViamoProfileBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
