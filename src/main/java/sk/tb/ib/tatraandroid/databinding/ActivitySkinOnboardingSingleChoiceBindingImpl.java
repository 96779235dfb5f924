/*
 * Concrete binding for the single-choice onboarding layout. mapBindings fills a 4-slot array: slot
 * 0 is the root, slot 1 the toolbar-progress include, slot 2 the loading-error include, and slot 3
 * the list view, the one view named in viewIdIndexes. With no binding expressions of its own,
 * dirtyFlags records only which include reported a change or whether everything was invalidated.
 * Lifecycle, invalidate and execute calls are each forwarded to both includes, toolbar first.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

import strings.NativeReporter;

public class ActivitySkinOnboardingSingleChoiceBindingImpl extends ActivitySkinOnboardingSingleChoiceBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Bit 0x1 marks a loading-error change, 0x2 a toolbar change and 0x4 a full invalidation. It is
   * 4 after construction, 4|1 = 5 after a loading-error report, and 0 after executeBindings.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = new IncludedLayouts(4);
    // Slot 1 pairs with the first layout resource and slot 2 with the second, which the
    // constructor casts to the toolbar and loading-error bindings respectively.
    includedLayouts.setIncludes(0, new String[] { NativeReporter.get(51879), NativeReporter.get(51880) }, new int[] { 1, 2 }, new int[] { 2131559297, 2131559234 });
    viewIdIndexes.put(2131362092, 3);
  }

  public ActivitySkinOnboardingSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 covers slots 0 to 3; a larger table would need a larger count here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
  }

  private ActivitySkinOnboardingSingleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: local field 0 is the loading-error include and 1 the toolbar include.
    super(bindingComponent, root, 2, (RecyclerListViewVB)bindings[3], (PartLoadingErrorFullscreenBinding)bindings[2], (ToolbarProgressBinding)bindings[1]);
    setContainedBinding(this.loadingErrorPart);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the tag used to find the root while mapping; setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbarProgressPart);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onLoadingErrorChanged(PartLoadingErrorFullscreenBinding loadingErrorBinding, int fieldId) {
    // Only whole-object notifications set bit 0x1; other field ids return false.
    if (fieldId == BR._all)
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }

  private boolean onToolbarProgressChanged(ToolbarProgressBinding toolbarProgressBinding, int fieldId) {
    // Same rule for the toolbar include, using bit 0x2.
    if (fieldId == BR._all)
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }  
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // The includes are only consulted once this binding's own flags are clear.
    if (this.toolbarProgressPart.hasPendingBindings())
      return true; 
    if (this.loadingErrorPart.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    this.toolbarProgressPart.invalidateAll();
    this.loadingErrorPart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids other than 0 and 1 are not observed and return false.
    if (localFieldId != 0) {
      if (localFieldId != 1)
        return false; 
      return onToolbarProgressChanged((ToolbarProgressBinding)object, fieldId);
    } 
    return onLoadingErrorChanged((PartLoadingErrorFullscreenBinding)object, fieldId);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarProgressPart.setLifecycleOwner(lifecycleOwner);
    this.loadingErrorPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables; the value is ignored and true is returned for any id.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Reset before forwarding, so a change raised during the includes' rebind sets a fresh bit.
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(this.toolbarProgressPart);
    ViewDataBinding.executeBindingsOn(this.loadingErrorPart);
  }
}
