/*
 * Exposes a LinearLayout as the ViewBinding root, and getRoot returns whatever the rootView field
 * currently holds.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemDdsFilterCheckboxBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
