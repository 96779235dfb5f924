/*
 * Wraps a layout whose root is a FrameLayout and exposes only that root, with no child views.
 * inflate builds the tree detached, attaches it with addView when asked and passes the new root to
 * bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class FragmentOnboardingProcessSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnboardingProcessSelectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingProcessSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the new view rather than the parent; parent still
    // supplies the layout parameters.
    View root = inflater.inflate(2131558808, parent, false);
    // When this is true, a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingProcessSelectorBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message comes from
    // NativeReporter.get(23954). A root that is not a FrameLayout fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.get(23954));
    }

    return new FragmentOnboardingProcessSelectorBinding((FrameLayout) rootView);
  }
}
