/*
 * Implements ViewBinding with a FrameLayout root, whose getRoot returns the rootView field
 * unchanged.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemMoreBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
