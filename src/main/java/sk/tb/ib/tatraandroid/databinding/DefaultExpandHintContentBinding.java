/*
 * View binding whose getRoot returns the ConstraintLayout held in its root field; no child views
 * are exposed.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DefaultExpandHintContentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
