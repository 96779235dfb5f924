/*
 * Plain view binding for a layout whose root is a CoordinatorLayout. bind wraps the given view,
 * and getRoot returns it; no other views are exposed.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityViamoProfileBinding implements ViewBinding {
  private CoordinatorLayout rootView;

  private ActivityViamoProfileBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Casts with no null or type check, so a view that is not a CoordinatorLayout throws
   * ClassCastException.
   */
  public static ActivityViamoProfileBinding bind(View rootView) {
    return new ActivityViamoProfileBinding((CoordinatorLayout) rootView);
  }
}
