/*
 * Fills six slots for the row layout: the root ConstraintLayout by binding tag and five views by
 * id, two of them using ids from androidx.core's R class rather than the app's own. Nothing is
 * observed and no variables exist, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear one dirty bit.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MovementWidgetItemBindingImpl extends MovementWidgetItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R here is androidx.core.R, so the title view in the layout must carry that library's title
    // id to be found.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(2131362893, 2);
    sViewsWithIds.put(2131362873, 3);
    // Likewise, the icon is matched by the library's icon id.
    sViewsWithIds.put(R.id.icon, 4);
    // Slot 5 becomes amountText; the same numeric id fills amountText in
    // LiteAccountWidgetBindingImpl.
    sViewsWithIds.put(2131362070, 5);
  }
  /**
   * Every bit is set until the constructor's invalidateAll reduces the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public MovementWidgetItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MovementWidgetItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the binding tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, which only clears the flag.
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
    synchronized(this) {
      // No expressions to evaluate; clearing the flag ends the pass.
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing the value.
    return true;
  }
}
