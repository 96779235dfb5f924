package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.SingleChoiceListView;

/**
 * Handle to the single-choice list of the list part, found under a screen's root.
 */
public final class PartListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SingleChoiceListView list;

  private PartListBinding(@NonNull View rootView, @NonNull SingleChoiceListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The list must be under rootView with the id list, or this throws NullPointerException.
   */
  @NonNull
  public static PartListBinding bind(@NonNull View rootView) {
    SingleChoiceListView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
    }
    return new PartListBinding(rootView, list);
  }
}
