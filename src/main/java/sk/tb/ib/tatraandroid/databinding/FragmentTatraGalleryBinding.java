/*
 * Implements ViewBinding by returning the FrameLayout kept in rootView from getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTatraGalleryBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
