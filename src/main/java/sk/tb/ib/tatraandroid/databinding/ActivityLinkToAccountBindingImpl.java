/*
 * Binds the link-to-account layout. mapBindings fills seven slots, the private constructor casts
 * them into the search view, image, text, list and button fields, and the included toolbar is
 * registered as a contained binding. The toolbar is the only observed child, so every
 * invalidation, pending check, lifecycle change and rebind is passed on to it after this binding's
 * own dirty flags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.E;

public class ActivityLinkToAccountBindingImpl extends ActivityLinkToAccountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 the toolbar include, 2 the search view, 3 the image, 4 the
    // text, 5 the list and 6 the button.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The toolbar layout is included under the root (index 0), and its binding is placed in slot
    // 1.
    sIncludes.setIncludes(
        0, new String[]{E.a(52347)},
        new int[]{1},
        new int[]{R.layout.part_toolbar_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.textView, 4);
    sViewsWithIds.put(R.id.listView, 5);
    sViewsWithIds.put(R.id.button, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public ActivityLinkToAccountBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityLinkToAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, for the toolbar alone; it is handled as local id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (TextView) bindings[4]
        , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[5]
        , (sk.tb.ib.tatraandroid.view.SearchView) bindings[2]
        );
    // Registration makes toolbar changes call back into onFieldChange, so the screen is flagged
    // for a rebind.
    this.setContainedBinding(this.partToolbar);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared after it has been read; setRootTag then ties the root view
    // to this binding.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; the toolbar's own state is reset separately on the
        // next line.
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
    // Pending work in the toolbar also counts as pending for this screen.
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
    // The toolbar gets the same lifecycle owner as this binding.
    this.partToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Unknown local ids fall through and return false, so they never trigger a rebind.
            return onChangePartToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePartToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding PartToolbar, int fieldId) {
    // For example, a whole-object toolbar change turns a clean mDirtyFlags of 0 into 0x1 and
    // returns true; any other field id returns false and leaves the flags unchanged.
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
    // Clearing under the lock before the flush lets a concurrent change set the flags again for a
    // later pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The toolbar's bindings run in the same pass as this layout's.
    ViewDataBinding.executeBindingsOn(this.partToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): partToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
