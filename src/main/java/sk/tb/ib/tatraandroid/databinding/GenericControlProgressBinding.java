/*
 * Wraps a nullable ProgressBar root for view binding; getRoot returns the field unchanged, so
 * callers must handle null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GenericControlProgressBinding implements ViewBinding {
  @Nullable
  private ProgressBar rootView;

  @Override
  @Nullable
  public ProgressBar getRoot() {
    return rootView;
  }
}
