/*
 * Implements ViewBinding, and getRoot hands back the private rootView field as a LinearLayout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GenericControlButtonsBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
