/*
 * Concrete binding for the campaign card item: it maps the inflated view tree into seven slots,
 * hands them to the abstract parent as typed views, and tracks a single dirty bit. The layout
 * declares no variables and no observed fields, so executeBindings has nothing to write, and the
 * dirty-flag methods only report and clear pending state.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public class CampaignsWidgetItemBindingImpl extends CampaignsWidgetItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps six child view ids to slot indices 1 through 6; slot 0 is the root, which becomes
   * cardView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131365198, 1);
    sViewsWithIds.put(2131363044, 2);
    sViewsWithIds.put(2131362196, 3);
    sViewsWithIds.put(R.id.text, 4);
    sViewsWithIds.put(2131362626, 5);
    sViewsWithIds.put(2131362623, 6);
  }

  public CampaignsWidgetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six ids registered above; the filled array goes to the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CampaignsWidgetItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are tracked, which is why onFieldChange
    // returns false. Slot order differs from parameter order: for example, slot 1 becomes
    // thirdGuideline and slot 3 becomes imageView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (CardView) bindings[0]
        , (ImageButton) bindings[6]
        , (Guideline) bindings[5]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (TatraFormattedTextView) bindings[4]
        );
    // Clearing the root's tag and then storing this binding on the root lets later lookups on the
    // same view return this instance; invalidateAll then schedules the first, empty pass.
    this.cardView.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings report false once the pass has run.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
