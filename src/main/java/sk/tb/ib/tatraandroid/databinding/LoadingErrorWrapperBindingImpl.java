/*
 * Maps a six-slot array onto the base fields: slot 0 is the root ConstraintLayout found by binding
 * tag, and slots 1 to 5 are found by resource id. The binding declares no includes, variables or
 * observed fields, so its state is a single dirty bit. invalidateAll sets that bit,
 * hasPendingBindings reads it, and executeBindings clears it. LiteAccountWidgetBindingImpl calls
 * these methods on its three LoadingErrorWrapperBinding fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingErrorWrapperBindingImpl extends LoadingErrorWrapperBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // With no included layouts, mapBindings only resolves tagged and id-matched views.
    sIncludes = null;
    // Ids map to slots 1 to 5, which the constructor casts to messageText, container, progressBar,
    // errorText and buttonLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363918, 1);
    sViewsWithIds.put(2131363912, 2);
    sViewsWithIds.put(2131363916, 3);
    sViewsWithIds.put(2131363914, 4);
    sViewsWithIds.put(2131363917, 5);
  }
  /**
   * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public LoadingErrorWrapperBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LoadingErrorWrapperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tag on the root so its view tag is free again.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which only clears the flag.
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
    // No expressions to evaluate; after this, hasPendingBindings stays false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }
}
