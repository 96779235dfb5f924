/*
 * Holds a nullable ValueSelectorView root for view binding; getRoot returns that field directly,
 * so a null result must be handled.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.ValueSelectorView;

public final class GenericControlSearchFieldBinding implements ViewBinding {
  @Nullable
  private ValueSelectorView rootView;

  @Override
  @Nullable
  public ValueSelectorView getRoot() {
    return rootView;
  }
}
