/*
 * Exposes a LinearLayout through getRoot, which returns the rootView field; the class declares no
 * factory method and no other views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerDialogDescBinding implements ViewBinding {
  private LinearLayout rootView;
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
