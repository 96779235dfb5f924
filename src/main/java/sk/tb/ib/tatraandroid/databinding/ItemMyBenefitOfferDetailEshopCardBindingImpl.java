/*
 * Concrete binding for the card layout. Its constructor has ViewDataBinding.mapBindings gather the
 * inflated tree into a five-slot array, with viewIdMap placing the children in slots 1 to 4 and
 * the root card in slot 0. The slots are then handed to the superclass fields. With no variables
 * and no observed fields, a rebind only clears dirtyFlags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

public class ItemMyBenefitOfferDetailEshopCardBindingImpl extends ItemMyBenefitOfferDetailEshopCardBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Pairs each child id with its slot in the bindings array. Every slot must stay below the array
   * size of 5 passed to mapBindings.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.image, 1);
    viewIdMap.put(androidx.core.R.id.title, 2);
    viewIdMap.put(2131362880, 3);
    viewIdMap.put(2131362099, 4);
  }

  /**
   * Starts at -1, with every bit set. The constructor then narrows it to 1 through invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ItemMyBenefitOfferDetailEshopCardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private ItemMyBenefitOfferDetailEshopCardBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from field order: cardImage takes slot 4, card slot 0, title slot 3,
    // secondaryImage slot 1 and subtitle slot 2, matching viewIdMap.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root card's tag. setRootTag then records this binding on root.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write it.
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
        // Bit 0 is the only dirty bit this class uses. requestRebind then schedules
        // executeBindings, which clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so every change notification is declined.
    switch (localFieldId) {
      default: 
        return false;
      }
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so a rebind only marks the binding clean.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
