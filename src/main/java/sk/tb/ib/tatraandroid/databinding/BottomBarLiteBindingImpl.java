/*
 * Concrete binding for the lighter bottom bar. A static table maps nine child ids to slots 1 to 9,
 * and mapBindings fills a ten-slot array from the inflated tree, with slot 0 for the root. The
 * private constructor passes slots 1 to 9 to BottomBarLiteBinding in its parameter order. No
 * variables or observable fields exist, so the other methods only set, test and clear one dirty
 * flag.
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

public class BottomBarLiteBindingImpl extends BottomBarLiteBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Nine ids fill slots 1 to 9, which is why mapBindings is asked for ten slots. For example,
   * 2131365282 in slot 9 becomes fifthLabel, and 2131364149 in slot 7 becomes firstLabel.
   */
  private static final SparseIntArray viewIdToIndex;
  private long mDirtyFlags;
  private final ConstraintLayout mboundView0;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(2131363495, 1);
    viewIdToIndex.put(2131365270, 2);
    viewIdToIndex.put(2131365280, 3);
    viewIdToIndex.put(2131365264, 4);
    viewIdToIndex.put(2131365259, 5);
    viewIdToIndex.put(2131365258, 6);
    viewIdToIndex.put(2131364149, 7);
    viewIdToIndex.put(2131365283, 8);
    viewIdToIndex.put(2131365282, 9);
  }

  public BottomBarLiteBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
  }

  private BottomBarLiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot the table gives the intended view. Slot 5 holds 2131365259
    // and is cast to FrameLayout for contentFrame, so that id must belong to a FrameLayout.
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[7],
        (TextView) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[9], (PlanetView) bindings[8]);
    // Overwritten straight away by invalidateAll, which sets the single dirty bit and requests a
    // rebind. hasPendingBindings reports true until executeBindings has run.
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
    // Accepts any variable id and stores nothing, because executeBindings has no variable to
    // apply.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag under the lock, which leaves hasPendingBindings false until the next
    // invalidateAll.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
