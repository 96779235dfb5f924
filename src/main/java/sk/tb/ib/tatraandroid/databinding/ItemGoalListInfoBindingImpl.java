/*
 * Binds a view tree whose root is an AssetBalanceInfoItemView and whose one child of interest is
 * the TextView under text_view. mapBindings fills a two-slot array, root at 0 and the text view at
 * 1; the constructor stores both, tags the root and invalidates so a rebind is scheduled.
 * executeBindings has nothing to push and only resets the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.dashboard.assetbalance.AssetBalanceInfoItemView;

public class ItemGoalListInfoBindingImpl extends ItemGoalListInfoBinding  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.text_view, 1);
  }

  // views
  @NonNull
  private final AssetBalanceInfoItemView aboutBalanceView;

  private long dirtyFlags = -1L;

  public ItemGoalListInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private ItemGoalListInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The TextView comes from slot 1 per viewIds; the root in slot 0 goes to aboutBalanceView
    // rather than to a superclass field.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    this.aboutBalanceView = (sk.tb.ib.tatraandroid.view.dashboard.assetbalance.AssetBalanceInfoItemView) bindings[0];
    // Clears the root's tag, which mapBindings has already read, before setRootTag records this
    // binding on the root view.
    this.aboutBalanceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
