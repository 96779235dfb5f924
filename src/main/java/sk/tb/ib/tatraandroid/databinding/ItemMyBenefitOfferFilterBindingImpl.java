/*
 * Concrete filter item binding. mapBindings sorts the inflated tree into three slots: the CheckBox
 * and label go to the slots given by viewIdMap, and the root CardView goes to slot 0. With no
 * variables or observed fields, the dirty flag set by invalidateAll is simply cleared in
 * executeBindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMyBenefitOfferFilterBindingImpl extends ItemMyBenefitOfferFilterBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Two children map to slots 1 and 2. The array size of 3 passed to mapBindings leaves slot 0 for
   * the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(2131362573, 1);
    viewIdMap.put(2131364977, 2);
  }
  // views
  private final CardView cardView;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1L;

  public ItemMyBenefitOfferFilterBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private ItemMyBenefitOfferFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // checkBox comes from slot 1 and label from slot 2, matching the viewIdMap entries.
    super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root must be a CardView. It has no superclass field, so it is kept here.
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only after every view reference is in place.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The read is locked so it agrees with writes made by invalidateAll and executeBindings.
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
        // This class uses only one dirty bit, so the value is always 1 or 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever triggers a rebind.
    switch (localFieldId) {
      default: 
        return false;
      }
  }

  @Override
  protected void executeBindings() {
    // The layout has no expressions, so only the flag is reset.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
