package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Narrows getRoot to the FrameLayout root of this dialog item.
 */
public final class ItemMultichoiceDialogBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
