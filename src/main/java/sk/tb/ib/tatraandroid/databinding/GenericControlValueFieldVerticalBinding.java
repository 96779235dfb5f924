/*
 * Wraps a nullable LinearLayout root for view binding; getRoot returns the field unchanged, so
 * callers must handle null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GenericControlValueFieldVerticalBinding implements ViewBinding {
  @Nullable
  private LinearLayout rootView;

  @Override
  @Nullable
  public LinearLayout getRoot() {
    return rootView;
  }
}
