/*
 * Concrete binding for the goal-list layout that nests an included empty-state binding and keeps
 * it in step with itself. Invalidation, pending checks, the lifecycle owner and binding execution
 * are all forwarded to that child, and a change the child reports marks this binding dirty.
 * pendingFlags uses value 2 for a full invalidation and value 1 for a child change, and
 * executeBindings clears both before running the child.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class FragmentGoalListBindingImpl extends FragmentGoalListBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdToIndex;

  private final FrameLayout rootFrame;

  private final FrameLayout contentFrame;

  private final PartListBinding partList;

  private long pendingFlags;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // Declares that the view in slot 0 contains one included layout, identified by a tag name from
    // NativeReporter, whose binding goes into slot 3 and is built from the given layout resource.
    // With viewIdToIndex null, no slot is filled by id lookup.
    includedLayouts.setIncludes(0, new String[] {
        NativeReporter.get(33495)
        }, new int[] { 3 }, new int[] { 2131559010 });
    viewIdToIndex = null;
  }

  public FragmentGoalListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
  }

  private FragmentGoalListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed local field, index 0, which is the included binding, so its changes
    // arrive through onFieldChange.
    super(bindingComponent, root, 1, (ItemGoalListEmptyBinding) bindings[3]);
    this.pendingFlags = -1L;
    // Makes this binding the child's container, so the child's rebind requests are routed through
    // this binding.
    setContainedBinding(this.emptyBinding);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    Object _bindingLocal = bindings[2];
    this.partList = (_bindingLocal != null) ? PartListBinding.bind((View) _bindingLocal) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        pendingFlags = 2L;
    }
    emptyBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (emptyBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onEmptyBindingChanged((ItemGoalListEmptyBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onEmptyBindingChanged(ItemGoalListEmptyBinding EmptyBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            pendingFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(emptyBinding);
  }
}
