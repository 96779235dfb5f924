/*
 * Binds a layout whose root is a single TextView. bind rejects null, casts the root and wraps it,
 * so getRoot is the only way to reach the view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class GenericControlTextLinkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GenericControlTextLinkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericControlTextLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.lookup(42869));
    }
    // Any root that is not a TextView fails here with ClassCastException.
    TextView view = (TextView) rootView;
    return new GenericControlTextLinkBinding(view);
  }
}
