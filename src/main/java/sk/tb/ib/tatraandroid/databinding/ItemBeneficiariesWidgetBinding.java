/*
 * Wraps a FrameLayout root in a ViewBinding without looking up any child views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBeneficiariesWidgetBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  private ItemBeneficiariesWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiariesWidgetBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ItemBeneficiariesWidgetBinding((FrameLayout) rootView);
  }
}
