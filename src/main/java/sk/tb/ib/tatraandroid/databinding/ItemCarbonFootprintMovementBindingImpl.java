/*
 * Concrete movement-row binding that resolves nine view slots with mapBindings and casts them into
 * the parent's fields, using slot 0, the root, as contentLayout. No variables or observable fields
 * exist, so rebinding reduces to a dirty flag: the constructor's invalidateAll sets it and
 * requests a rebind, and executeBindings resets it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemCarbonFootprintMovementBindingImpl extends ItemCarbonFootprintMovementBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero while bindings are pending; -1 covers the window before the constructor's
   * invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // Ids map to slots 1 through 8, and slot 0 is reserved for the root, which is why mapBindings
    // is told 9.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.icon, 1);
    sparseIntArray.put(R.id.title, 2);
    sparseIntArray.put(2131362806, 3);
    sparseIntArray.put(2131362880, 4);
    sparseIntArray.put(2131362209, 5);
    sparseIntArray.put(2131362070, 6);
    sparseIntArray.put(2131362630, 7);
    sparseIntArray.put(2131362935, 8);
  }

  public ItemCarbonFootprintMovementBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemCarbonFootprintMovementBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each index is the slot its id was registered under above, for example slot 6 becomes
    // amountView and slot 5 the barrier, so changing a registration requires the matching index
    // here.
    super(bindingComponent, root, 0
        , (AmountCurrencyTextView) bindings[6]
        , (Barrier) bindings[5]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (android.view.View) bindings[8]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // contentLayout is the root slot, so its tag is the one cleared here before setRootTag
    // attaches this binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
