/*
 * Binds the ATM withdrawals layout, whose root is a LinearLayout, and exposes no child views.
 * inflate creates the view without attaching it, adds it to the parent only on request, and then
 * passes it to bind, which wraps the root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;

import stringpool.StringPool;

public final class FragmentAtmWithdrawalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentAtmWithdrawalsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atm_withdrawals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmWithdrawalsBinding bind(@NonNull View rootView) {
    // Explicit null guard: a null root throws a NullPointerException with a pooled message instead
    // of being wrapped.
    if (rootView == null) {
      throw new NullPointerException(StringPool.get(38860));
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new FragmentAtmWithdrawalsBinding((LinearLayout) rootView);
  }
}
