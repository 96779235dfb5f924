/*
 * Binds a layout whose root is itself a LabelEditText. bind checks for null, casts the root, and
 * stores the same object as both rootView and editText, so the two fields always refer to one
 * widget.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public final class GenericControlPasswordFieldBinding implements ViewBinding {
  @NonNull
  private final LabelEditText rootView;

  @NonNull
  public final LabelEditText editText;

  private GenericControlPasswordFieldBinding(@NonNull LabelEditText rootView,
      @NonNull LabelEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LabelEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericControlPasswordFieldBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with a looked-up message instead of failing later at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.lookup(32429));
    }
    LabelEditText editText = (LabelEditText) rootView;

    return new GenericControlPasswordFieldBinding((LabelEditText) rootView, editText);
  }
}
