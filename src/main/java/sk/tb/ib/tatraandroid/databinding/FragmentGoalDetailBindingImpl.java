/*
 * Concrete binding for the goal-detail layout. A static table maps view ids to slots in an array
 * that mapBindings fills by walking the inflated tree. The constructor then copies those slots
 * into the base-class fields, binds the included part from slot 1 and records itself on the root.
 * pendingFlags tracks whether a rebind is due: invalidateAll sets it, executeBindings clears it,
 * and no variable or observed field writes values into the views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public class FragmentGoalDetailBindingImpl extends FragmentGoalDetailBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Slot 0 holds the root and slot 1 the included part. The ids mapped here fill slots 2 to 18,
   * which gives the nineteen slots requested from mapBindings.
   */
  private static final SparseIntArray viewIdToIndex;

  private final PartEmptyBgBinding partEmptyBg;

  private final FrameLayout rootFrame;

  private long pendingFlags;

  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(2131365040, 2);
    viewIdToIndex.put(2131365632, 3);
    viewIdToIndex.put(2131362200, 4);
    viewIdToIndex.put(2131362197, 5);
    viewIdToIndex.put(2131363326, 6);
    viewIdToIndex.put(2131364661, 7);
    viewIdToIndex.put(2131364725, 8);
    viewIdToIndex.put(2131364129, 9);
    viewIdToIndex.put(2131362702, 10);
    viewIdToIndex.put(2131363327, 11);
    viewIdToIndex.put(2131365580, 12);
    viewIdToIndex.put(2131365579, 13);
    viewIdToIndex.put(2131365692, 14);
    viewIdToIndex.put(2131363408, 15);
    viewIdToIndex.put(2131365666, 16);
    viewIdToIndex.put(2131365701, 17);
    viewIdToIndex.put(2131363414, 18);
  }

  public FragmentGoalDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdToIndex));
  }

  private FragmentGoalDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class is told there are 0 observed local fields, and each argument comes from a
    // fixed slot: amountTotal from slot 5, contentFrame from slot 2. Any change to the id table
    // must keep these indexes in step.
    super(bindingComponent, root, 0, (AmountCurrencyTextView) bindings[5], (TextView) bindings[4], (ContextMenu) bindings[10], (AmountCurrencyTextView) bindings[6], (TextView) bindings[11], (RowHolderLayout) bindings[15], (LinearLayout) bindings[18], (TextView) bindings[9], (TatraProgressView) bindings[7], (TextView) bindings[8], (FrameLayout) bindings[2], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[3], (AmountCurrencyTextView) bindings[16], (TextView) bindings[14], (TextView) bindings[17]);
    this.pendingFlags = -1L;
    Object _bindingLocal = bindings[1];
    // A null slot 1 leaves partEmptyBg null instead of failing.
    this.partEmptyBg = (_bindingLocal != null) ? PartEmptyBgBinding.bind((View) _bindingLocal) : null;
    this.rootFrame = (FrameLayout) bindings[0];
    // Clearing the tag drops the marker used while mapping; setRootTag then records this binding
    // on the root view.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable as accepted without storing it, so setting one does not change any
    // view.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
