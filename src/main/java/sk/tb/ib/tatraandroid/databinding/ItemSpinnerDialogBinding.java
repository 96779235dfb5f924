package sk.tb.ib.tatraandroid.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only member is the TextView root.
 */
public final class ItemSpinnerDialogBinding implements ViewBinding {
  private TextView rootView;
  @Override
  public TextView getRoot() {
    return this.rootView;
  }
}
