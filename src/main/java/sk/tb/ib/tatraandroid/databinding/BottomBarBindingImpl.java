/*
 * Concrete binding for the default bottom bar. A static table maps eight child view ids to slots 1
 * to 8 of a nine-slot array, and mapBindings fills that array from the inflated tree, with slot 0
 * holding the root. The private constructor hands the slots to BottomBarBinding in its parameter
 * order. The class holds no variables or observable fields, so the remaining methods only set,
 * test and clear one dirty flag.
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

public class BottomBarBindingImpl extends BottomBarBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Slot numbers here must agree with the indexes the private constructor reads. For example, id
   * 2131364149 sits in slot 6, and bindings[6] is passed as firstLabel.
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

  public BottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 9 covers slot 0 for the root plus the eight mapped slots. Adding an id to the
    // table requires raising this size to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
  }

  private BottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[6],
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
        (FrameLayout) bindings[5], (TextView) bindings[8], (PlanetView) bindings[7]);
    // The -1 is replaced at once by invalidateAll, which sets the single dirty bit and requests a
    // rebind. Until executeBindings clears it, hasPendingBindings returns true.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be found again from that view.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
