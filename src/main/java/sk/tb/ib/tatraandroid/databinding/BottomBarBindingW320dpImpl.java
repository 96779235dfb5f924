/*
 * Second concrete binding for the bottom bar, built the same way as the default one. mapBindings
 * fills a nine-slot array from the inflated tree using a static id-to-slot table, with slot 0 for
 * the root. The constructor then passes slots 1 to 8 to BottomBarBinding. No variables or
 * observable fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty flag.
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

public class BottomBarBindingW320dpImpl extends BottomBarBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * The slot numbers differ from the default table, but each id still reaches the same field. Id
   * 2131365279 takes slot 4 here, and bindings[4] becomes contentFrame. Id 2131365266 takes slot
   * 6, and bindings[6] becomes fourthLabel.
   */
  private static final SparseIntArray viewIdToIndex;
  private long mDirtyFlags;
  private final ConstraintLayout mboundView0;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(2131363495, 1);
    viewIdToIndex.put(2131365267, 2);
    viewIdToIndex.put(2131365277, 3);
    viewIdToIndex.put(2131365279, 4);
    viewIdToIndex.put(2131364149, 5);
    viewIdToIndex.put(2131365266, 6);
    viewIdToIndex.put(2131365284, 7);
    viewIdToIndex.put(2131365281, 8);
  }

  public BottomBarBindingW320dpImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
  }

  private BottomBarBindingW320dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes read here must follow this class's own table, not the default one. Copying the
    // default constructor's indexes would put, for example, the view for 2131365266 into
    // firstLabel.
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4],
        (TextView) bindings[8], (PlanetView) bindings[7]);
    // Starts with every bit set, then invalidateAll narrows it to the one bit this class uses and
    // schedules a rebind.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Held under the lock because invalidateAll and executeBindings may run on different threads.
    // Both of them read or write mDirtyFlags.
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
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
    // Reports success for any id and stores nothing, since executeBindings has no variable to
    // apply.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so this only clears the flag. hasPendingBindings then stays false
    // until invalidateAll runs again.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
