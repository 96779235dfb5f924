/*
 * View binding for a layout with a ConstraintLayout root. bind rejects null, wraps the view, and
 * getRoot returns it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class AddToGooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AddToGooglepayButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglepayButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root even though the parameter is NonNull. The exception message is produced
    // by NativeReporter.decode.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.decode(69181));
    }

    return new AddToGooglepayButtonBinding((ConstraintLayout) rootView);
  }
}
