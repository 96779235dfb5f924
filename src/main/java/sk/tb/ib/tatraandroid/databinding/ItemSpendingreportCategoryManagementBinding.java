/*
 * Exposes a CardView through getRoot, which returns whatever the rootView field holds; the class
 * declares no factory method and no other view field.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemSpendingreportCategoryManagementBinding implements ViewBinding {
  private CardView rootView;
  @Override
  public CardView getRoot() {
    return this.rootView;
  }
}
