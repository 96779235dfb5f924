/*
 * Implements ViewBinding by handing back the FrameLayout held in rootView; no other views are
 * bound.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentGenericFormAcceptationBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
