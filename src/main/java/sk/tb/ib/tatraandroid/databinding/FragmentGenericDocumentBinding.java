/*
 * Meets the ViewBinding contract with only a root FrameLayout, which getRoot returns; no child
 * views are exposed.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentGenericDocumentBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
