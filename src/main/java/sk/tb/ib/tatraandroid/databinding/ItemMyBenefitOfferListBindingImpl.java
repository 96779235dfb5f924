/*
 * Concrete list item binding. Its constructor asks ViewDataBinding.mapBindings to gather the
 * inflated hierarchy into 18 slots, with viewIdMap placing seventeen children in slots 1 to 17 and
 * the MaterialCardView root in slot 0. The slots are cast and passed to the superclass in field
 * order, which differs from slot order, and the root is kept as card. Because the layout binds no
 * variables and observes nothing, invalidateAll, hasPendingBindings and executeBindings only
 * maintain one dirty bit.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;
import com.google.android.material.card.MaterialCardView;

public class ItemMyBenefitOfferListBindingImpl extends ItemMyBenefitOfferListBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Seventeen id-to-slot pairs. Adding a child means raising the size of 18 passed to mapBindings
   * and adding a matching cast in the constructor.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(2131363539, 1);
    viewIdMap.put(R.id.image, 2);
    viewIdMap.put(2131362927, 3);
    viewIdMap.put(2131364262, 4);
    viewIdMap.put(2131362880, 5);
    viewIdMap.put(2131362649, 6);
    viewIdMap.put(2131362935, 7);
    viewIdMap.put(2131362932, 8);
    viewIdMap.put(2131362931, 9);
    viewIdMap.put(2131362813, 10);
    viewIdMap.put(2131362806, 11);
    viewIdMap.put(2131362007, 12);
    viewIdMap.put(2131362009, 13);
    viewIdMap.put(2131362010, 14);
    viewIdMap.put(2131364660, 15);
    viewIdMap.put(2131364656, 16);
    viewIdMap.put(2131364666, 17);
  }
  // views
  private final MaterialCardView card;

  /**
   * Guarded by this object's lock, and set to 1 by the constructor through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ItemMyBenefitOfferListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
  }

  private ItemMyBenefitOfferListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, container is slot 12, icon slot 13, cardView slot 1, progressView slot 16 and
    // footerRow slot 15. Any change to viewIdMap needs the matching cast here.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (View) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (sk.tb.ib.tatraandroid.view.graph.TatraProgressView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        );
    // The root comes from slot 0. The cast fails at runtime if the root is any type other than
    // MaterialCardView.
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the root's tag so setRootTag can store this binding there.
    this.card.setTag(null);
    setRootTag(root);
    // Requests the first rebind only after every reference has been assigned.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked so the check sees the latest value written by invalidateAll or executeBindings.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier state with the single dirty bit before a rebind is requested.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and keeps nothing, so true here does not mean any view was
    // updated.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a field count of 0, no notification matches and the method always returns false.
    switch (localFieldId) {
      default: 
        return false;
      }
  }

  @Override
  protected void executeBindings() {
    // No binding expressions exist, so a rebind only clears the dirty bit.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
