/*
 * Binds an account selector whose MaterialCardView root contains a nested body layout. bind finds
 * the body view by id, binds it through IncludeAccountSelectorBodyBinding, and stores that nested
 * binding with the root. The root is kept twice, as rootView and as container, and both hold the
 * same card.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class IncludeAccountSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final IncludeAccountSelectorBodyBinding body;

  @NonNull
  public final MaterialCardView container;

  private IncludeAccountSelectorBinding(@NonNull MaterialCardView rootView,
      @NonNull IncludeAccountSelectorBodyBinding body, @NonNull MaterialCardView container) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountSelectorBinding bind(@NonNull View rootView) {
    // A missing body view throws NullPointerException naming R.id.body before the nested bind
    // runs, so the nested binding never receives null.
    View body = ViewBindings.findChildViewById(rootView, R.id.body);
    if (body == null) {
      int missingId = R.id.body;
      String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException(NativeReporter.lookup(43808).concat(missingIdName));
    }
    IncludeAccountSelectorBodyBinding bodyBinding = IncludeAccountSelectorBodyBinding.bind(body);

    // No separate lookup is made for the container; it is the root cast to MaterialCardView, and
    // another root type fails with ClassCastException.
    MaterialCardView container = (MaterialCardView) rootView;

    return new IncludeAccountSelectorBinding((MaterialCardView) rootView, bodyBinding, container);
  }
}
