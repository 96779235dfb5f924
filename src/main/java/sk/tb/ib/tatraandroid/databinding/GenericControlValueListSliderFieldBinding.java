/*
 * Binds a layout whose root is a ValueListSliderFieldView and which has no child views to look up.
 * inflate builds generic_control_value_list_slider_field and passes its root to bind, which checks
 * for null and casts it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ValueListSliderFieldView;

import strings.NativeReporter;

public final class GenericControlValueListSliderFieldBinding implements ViewBinding {
  @NonNull
  private final ValueListSliderFieldView rootView;

  private GenericControlValueListSliderFieldBinding(@NonNull ValueListSliderFieldView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ValueListSliderFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericControlValueListSliderFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericControlValueListSliderFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_control_value_list_slider_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericControlValueListSliderFieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.lookup(14033));
    }

    return new GenericControlValueListSliderFieldBinding((ValueListSliderFieldView) rootView);
  }
}
