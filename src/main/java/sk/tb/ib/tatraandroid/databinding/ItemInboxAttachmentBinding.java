/*
 * Exposes a ConstraintLayout field as the root view that the ViewBinding interface requires.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemInboxAttachmentBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
