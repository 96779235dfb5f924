/*
 * Wraps a nullable TextView root for view binding; getRoot returns the field unchanged, so callers
 * must check it for null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GenericControlInfoTextBinding implements ViewBinding {
  @Nullable
  private TextView rootView;

  @Override
  @Nullable
  public TextView getRoot() {
    return rootView;
  }
}
