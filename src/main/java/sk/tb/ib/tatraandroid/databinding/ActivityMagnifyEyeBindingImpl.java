/*
 * Binds the MagnifyEye layout. A four-slot mapBindings pass finds the root, the included toolbar
 * and disclaimer, and the frame layout. Both includes are contained child bindings with their own
 * dirty bits, so a change in either schedules a rebind here. Invalidation, pending checks, the
 * lifecycle owner and executeBindings are passed on to the toolbar first and then to the
 * disclaimer.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.E;

public class ActivityMagnifyEyeBindingImpl extends ActivityMagnifyEyeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the toolbar include, 2 the disclaimer include and 3 the frame
    // layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Both strings pair by position with slots 1 and 2 and their layout resources, all included
    // under the root (index 0).
    sIncludes.setIncludes(
        0, new String[]{E.a(16101), E.a(16102)},
        new int[]{1, 2},
        new int[]{R.layout.part_toolbar_activity, R.layout.view_magnifeye_disclaimer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public ActivityMagnifyEyeBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMagnifyEyeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2: the toolbar is local id 0 and the disclaimer is local id 1, as
    // the onFieldChange switch expects.
    super(bindingComponent, root, 2
        , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
        , (sk.tb.ib.tatraandroid.databinding.ViewMagnifeyeDisclaimerBinding) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        );
    // Registering both children lets their changes reach onFieldChange; an unregistered child
    // would never flag this binding.
    this.setContainedBinding(this.partToolbar);
    this.setContainedBinding(this.disclaimerView);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 (0x4) marks a full invalidation; bits 0 and 1 are for the toolbar and the
        // disclaimer.
        mDirtyFlags = 0x4L;
    }
    // The children keep their own dirty state, so each is invalidated explicitly.
    partToolbar.invalidateAll();
    disclaimerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending if this binding or either child has work left, checking the toolbar before
    // the disclaimer.
    if (partToolbar.hasPendingBindings()) {
        return true;
    }
    if (disclaimerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both children observe under the same lifecycle owner as the screen.
    this.partToolbar.setLifecycleOwner(lifecycleOwner);
    this.disclaimerView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the toolbar and id 1 the disclaimer; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangePartToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        case 1 :
            return onChangeDisclaimerView((sk.tb.ib.tatraandroid.databinding.ViewMagnifeyeDisclaimerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePartToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding PartToolbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                // A whole-object toolbar change sets bit 0; for example, with the disclaimer
                // already flagged (0x2), the flags become 0x3.
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDisclaimerView(sk.tb.ib.tatraandroid.databinding.ViewMagnifeyeDisclaimerBinding ViewMagnifeyeDisclaimer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                // A whole-object disclaimer change sets bit 1 (0x2) and returns true so that a
                // rebind is scheduled.
                mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the lock before the children are flushed, so changes made
        // during the flush are not lost.
        mDirtyFlags = 0;
    }
    // Flushes the toolbar and then the disclaimer in the same pass as this layout.
    ViewDataBinding.executeBindingsOn(this.partToolbar);
ViewDataBinding.executeBindingsOn(this.disclaimerView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): partToolbar
      flag 1 (0x2L): disclaimerView
      flag 2 (0x4L): null
    flag mapping end*/
}
