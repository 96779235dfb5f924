/*
 * Builds the binding from a nine-slot array: mapBindings finds slots 0 to 2 by binding tag and
 * slots 3 to 8 by resource id, and the view in slot 2 is wrapped in its own
 * DividerOffsetLeftBinding. No includes are declared and nothing is observed, so the dirty flag
 * only records whether the empty executeBindings pass has run since the last invalidateAll.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiteSkinPaymentAuthorizationBindingImpl extends LiteSkinPaymentAuthorizationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are declared; the divider in slot 2 is bound directly from its view
    // rather than through IncludedLayouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364510, 3);
    sViewsWithIds.put(2131364506, 4);
    sViewsWithIds.put(2131364502, 5);
    sViewsWithIds.put(2131364487, 6);
    sViewsWithIds.put(2131364488, 7);
    sViewsWithIds.put(2131364504, 8);
  }
  /**
   * Starts with every bit set, so the binding reports pending work from construction on;
   * invalidateAll narrows this to 0x1 and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  // views
  private final sk.tb.ib.tatraandroid.databinding.DividerOffsetLeftBinding mboundView2;

  public LiteSkinPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LiteSkinPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means there are no observed local fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.topLayout.setTag(null);
    // If slot 2 holds no view, mboundView2 is left null rather than calling bind with null.
    Object dividerView = bindings[2];
    this.mboundView2 = dividerView != null ? sk.tb.ib.tatraandroid.databinding.DividerOffsetLeftBinding.bind((View) dividerView) : null;
    this.contentLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate; clearing the flag is the whole pass.
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Accepts any variable id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
