/*
 * Collects three views through mapBindings and marks a rebind as pending on construction. The
 * static viewIds table tells mapBindings which slot each id-marked view fills, with the root
 * taking slot 0. With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public class ItemGoalListEmptyBindingImpl extends ItemGoalListEmptyBinding  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;
  static {
    // Slots 1 and 2 match the array indexes read in the private constructor; changing one without
    // the other hands the wrong view to a field or fails its cast.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.empty_image, 1);
    viewIds.put(R.id.empty_text, 2);
  }

  private long dirtyFlags = -1L;

  public ItemGoalListEmptyBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 for the root layout, 1 for empty_image, 2 for empty_text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private ItemGoalListEmptyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
    this.rootLayout.setTag(null);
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
