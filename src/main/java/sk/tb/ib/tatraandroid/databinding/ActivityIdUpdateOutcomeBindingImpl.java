/*
 * Wires the ID-update outcome layout to its typed fields. mapBindings fills an eight-slot array,
 * the private constructor casts each slot, and the included toolbar becomes a contained child
 * binding. Invalidation, pending checks, the lifecycle owner and rebinds are all passed on to that
 * toolbar so that parent and child stay in step. The success and error views are wrapped with
 * bind() as plain views, so no dirty bit tracks them.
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

public class ActivityIdUpdateOutcomeBindingImpl extends ActivityIdUpdateOutcomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 is the root, 1 the layout, 2 the success view, 3 the error view, 4 the
    // toolbar include, 5 the detail text, 6 the message text and 7 the button.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The toolbar layout is included under the root (index 0), and its binding lands in slot 4.
    sIncludes.setIncludes(
        0, new String[]{E.a(44299)},
        new int[]{4},
        new int[]{R.layout.part_toolbar_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.successView, 2);
    sViewsWithIds.put(R.id.errorView, 3);
    sViewsWithIds.put(R.id.detailText, 5);
    sViewsWithIds.put(R.id.messageText, 6);
    sViewsWithIds.put(R.id.button, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public ActivityIdUpdateOutcomeBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityIdUpdateOutcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, which covers only the toolbar; onFieldChange handles it as local
    // id 0.
    super(bindingComponent, root, 1
        , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (TextView) bindings[6]
        , bindings[3] != null ? sk.tb.ib.tatraandroid.databinding.ViewErrorBinding.bind((View) bindings[3]) : null
        , (android.widget.LinearLayout) bindings[1]
        , bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.ViewSuccessBinding.bind((View) bindings[2]) : null
        , (TextView) bindings[5]
        );
    // Registering the toolbar as a contained binding lets its changes reach onFieldChange, so this
    // screen gets flagged for a rebind.
    this.setContainedBinding(this.partToolbar);
    this.layout.setTag(null);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) marks a full invalidation. The toolbar is invalidated on its own line
        // because its dirty state lives in its own binding.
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
    // The toolbar is checked after the local flag, so a pending toolbar update still reports true
    // even when this binding's own flags are clear.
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
    // The toolbar receives the same owner, so its observations follow the screen's lifecycle.
    this.partToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Any local id other than 0 falls through and returns false, so no rebind is
            // requested.
            return onChangePartToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePartToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding PartToolbar, int fieldId) {
    // Only a whole-object change (BR._all) sets flag 0 and returns true; other field ids return
    // false.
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
        // The flags are cleared under the lock before any work, so a change that arrives during
        // the pass sets them again and leads to another rebind.
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings in the same pass, so it renders together with this
    // layout.
    ViewDataBinding.executeBindingsOn(this.partToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): partToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
