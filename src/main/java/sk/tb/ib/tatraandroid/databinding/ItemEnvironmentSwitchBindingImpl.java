/*
 * Maps the root TextView, tags the root, and tracks one dirty flag that marks a rebind as pending
 * until executeBindings clears it. No variables or observed fields feed the views, so a binding
 * pass only resets the flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemEnvironmentSwitchBindingImpl extends ItemEnvironmentSwitchBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  /**
   * Starts at -1 (all bits set) so hasPendingBindings reports true even before invalidateAll runs;
   * only 0 means nothing is pending.
   */
  private long dirtyFlags = -1L;

  public ItemEnvironmentSwitchBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for one slot, and index 0 receives the root TextView that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  private ItemEnvironmentSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    this.textView.setTag(null);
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
