/*
 * Third concrete binding for the bottom bar. Its id-to-slot table and slot-to-field mapping are
 * identical to the default binding. mapBindings fills a nine-slot array, slot 0 is the root, and
 * slots 1 to 8 go to BottomBarBinding. With no variables or observable fields, the remaining
 * methods only manage a single dirty flag that records whether a requested rebind has run.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.PlanetView;

public class BottomBarBindingW600dpImpl extends BottomBarBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Same slots as the default table, so the constructor reads the same indexes. Id 2131365277 in
   * slot 3 becomes thirdLabel, and 2131365281 in slot 8 becomes secondLabel.
   */
  private static final SparseIntArray viewIdToIndex;
  private long mDirtyFlags;
  private final ConstraintLayout mboundView0;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(2131363495, 1);
    viewIdToIndex.put(2131365267, 2);
    viewIdToIndex.put(2131365277, 3);
    viewIdToIndex.put(2131365266, 4);
    viewIdToIndex.put(2131365279, 5);
    viewIdToIndex.put(2131364149, 6);
    viewIdToIndex.put(2131365284, 7);
    viewIdToIndex.put(2131365281, 8);
  }

  public BottomBarBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
  }

  private BottomBarBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[6],
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
        (FrameLayout) bindings[5], (TextView) bindings[8], (PlanetView) bindings[7]);
    // Every bit is set first, then invalidateAll replaces the value with 1 and requests a rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // Asks ViewDataBinding to schedule executeBindings. This is done outside the synchronized
    // block, so the lock is not held while the rebind is requested.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0) {
        return false;
      }
      return true;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing anything, because the layout has nothing
    // for executeBindings to apply.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever marks this binding dirty. This fits the zero
    // observable-field count passed to the base constructor.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the dirty flag under the same lock that invalidateAll uses to set it, so a concurrent
    // invalidation is either cleared here or seen afterwards.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
