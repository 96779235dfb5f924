/*
 * Wraps a nullable SliderFieldView root for view binding; getRoot returns the field as is, so any
 * caller must handle a null root.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView;

public final class GenericControlSliderFieldBinding implements ViewBinding {
  @Nullable
  private SliderFieldView rootView;

  @Override
  @Nullable
  public SliderFieldView getRoot() {
    return rootView;
  }
}
