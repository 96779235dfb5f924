/*
 * Wraps a nullable plain View root for view binding; getRoot returns it unchanged, so callers must
 * handle null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GenericControlSeparatorBinding implements ViewBinding {
  @Nullable
  private View rootView;

  @Override
  @Nullable
  public View getRoot() {
    return rootView;
  }
}
