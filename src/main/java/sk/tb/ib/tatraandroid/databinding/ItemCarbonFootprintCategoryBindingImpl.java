/*
 * Concrete binding for the category row: it maps the inflated hierarchy into a seven-slot array
 * and casts the slots into the parent's view fields. The layout declares no variables or
 * observables, so setVariable accepts anything and onFieldChange never reports a change.
 * executeBindings only clears the dirty flag that the constructor's invalidateAll set.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCarbonFootprintCategoryBindingImpl extends ItemCarbonFootprintCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to one bit;
   * any nonzero value means a rebind is pending.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    // Maps view ids to array slots for mapBindings; slot 0 is the root, so ids start at 1, for
    // example R.id.icon goes to slot 1, which becomes iconView.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.icon, 1);
    sparseIntArray.put(R.id.title, 2);
    sparseIntArray.put(2131364552, 3);
    sparseIntArray.put(2131361990, 4);
    sparseIntArray.put(2131362634, 5);
    sparseIntArray.put(2131362935, 6);
  }

  public ItemCarbonFootprintCategoryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 7 is the slot count: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemCarbonFootprintCategoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag attaches this binding
    // to root.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Returns true for any id, including unknown ones, and stores nothing, since the layout
    // declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views; clearing the flags makes hasPendingBindings return
    // false until the next invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
