/*
 * Connects the info layout to its fields. A four-slot mapBindings pass finds the root linear
 * layout, the included toolbar, the scroll view and the text. The toolbar is the only observed
 * child, so invalidation, pending checks, the lifecycle owner and rebinds are each passed on to it
 * after this binding handles its own dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.E;

public class ActivityInfoBindingImpl extends ActivityInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the toolbar include, 2 the scroll view and 3 the info text.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar is included directly under the root (index 0), and its binding goes into slot 1.
    sIncludes.setIncludes(
        0, new String[]{E.a(24091)},
        new int[]{1},
        new int[]{R.layout.part_toolbar_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.infoText, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout linearLayout;

  public ActivityInfoBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, covering only the toolbar, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (ScrollView) bindings[2]
        , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
        , (TextView) bindings[3]
        );
    // Without this registration, changes in the toolbar would not flag this binding for a rebind.
    this.setContainedBinding(this.partToolbar);
    this.linearLayout = (android.widget.LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) means everything is stale, while flag 0 is kept for toolbar changes.
        mDirtyFlags = 0x2L;
    }
    partToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A toolbar with pending work makes the whole screen report pending, even when the local flags
    // are zero.
    if (partToolbar.hasPendingBindings()) {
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
    // Passes the owner on so the included toolbar observes under the same lifecycle.
    this.partToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePartToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePartToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding PartToolbar, int fieldId) {
    // A whole-object toolbar change sets flag 0 and returns true, which asks the framework to
    // schedule a rebind. Any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flags before flushing, so a change that arrives mid-pass marks them again.
        mDirtyFlags = 0;
    }
    // Flushes the toolbar in this same pass.
    ViewDataBinding.executeBindingsOn(this.partToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): partToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
