/*
 * Exposes a FrameLayout as the ViewBinding root, with getRoot narrowed to that type so callers
 * need no cast.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardPeriodCalendarMenuBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
