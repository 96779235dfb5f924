/*
 * Concrete header binding. ViewDataBinding.mapBindings gathers the inflated tree into a 21-slot
 * array, with viewIdMap placing children in slots 1 to 20 and the root ConstraintLayout in slot 0.
 * The slots are cast and passed to the superclass by position, and the root is kept as
 * mboundView0. The binding declares no variables and observes no fields, so its dirty-flag cycle
 * only records that a rebind was requested: invalidateAll sets the flag and executeBindings clears
 * it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

public class ItemMyBenefitOfferDetailHeaderBindingImpl extends ItemMyBenefitOfferDetailHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Each entry pairs a child id with its slot. The size of 21 given to mapBindings must stay above
   * the largest slot, 20.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.image, 1);
    viewIdMap.put(androidx.core.R.id.title, 2);
    viewIdMap.put(2131362880, 3);
    viewIdMap.put(2131362810, 4);
    viewIdMap.put(2131362812, 5);
    viewIdMap.put(2131364724, 6);
    viewIdMap.put(2131364726, 7);
    viewIdMap.put(2131364727, 8);
    viewIdMap.put(2131364585, 9);
    viewIdMap.put(2131362007, 10);
    viewIdMap.put(2131362013, 11);
    viewIdMap.put(2131364331, 12);
    viewIdMap.put(2131364332, 13);
    viewIdMap.put(2131364330, 14);
    viewIdMap.put(2131364664, 15);
    viewIdMap.put(2131364662, 16);
    viewIdMap.put(2131364667, 17);
    viewIdMap.put(2131362935, 18);
    viewIdMap.put(2131364277, 19);
    viewIdMap.put(2131365045, 20);
  }
  // views
  private final ConstraintLayout mboundView0;

  /**
   * After construction, this is written only inside synchronized(this) blocks.
   */
  private long dirtyFlags = -1L;

  public ItemMyBenefitOfferDetailHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // includedLayouts is null, so mapBindings expects no included layouts in this tree.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
  }

  private ItemMyBenefitOfferDetailHeaderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from field order, for example actionButton is slot 10, titleText slot 4,
    // progressView slot 16 and footerNote slot 2. viewIdMap and this list must change together.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (View) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (sk.tb.ib.tatraandroid.view.graph.TatraProgressView) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 has no field in the superclass, so the root is kept here. The cast fails at runtime
    // if the layout root is not a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches the writers of dirtyFlags, so a concurrent invalidateAll is not missed.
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
        // Overwrites any earlier value with the single dirty bit.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and ignores the value, so true here does not mean a view changed.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0, so no local field id can match and the result is always false.
    switch (localFieldId) {
      default: 
        return false;
      }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound from expressions, so the rebind only resets the flag.
      this.dirtyFlags = 0;
    }
  }
}
