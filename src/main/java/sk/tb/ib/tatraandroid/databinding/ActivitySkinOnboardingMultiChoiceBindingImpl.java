/*
 * Concrete binding for the multi-choice onboarding layout. mapBindings fills a 7-slot array from
 * the static tables: slot 0 is the root, slots 1 and 2 hold the toolbar-progress and loading-error
 * includes, and slots 3 to 6 hold plain views. There are no binding expressions, so dirtyFlags
 * only tracks whether an include reported a change or a full invalidation is pending. Lifecycle,
 * invalidate and execute calls are each forwarded to both includes, toolbar first.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

import strings.NativeReporter;

public class ActivitySkinOnboardingMultiChoiceBindingImpl extends ActivitySkinOnboardingMultiChoiceBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Bit 0x1 means loadingErrorPart changed, 0x2 means toolbarProgressPart changed and 0x4 means a
   * full invalidation. It is 4 after construction, becomes 4|1|2 = 7 if both includes report, and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  /**
   * The real root view from slot 0, distinct from the inherited rootLayout field, which holds the
   * layout from slot 4.
   */
  private final ConstraintLayout rootLayout4;

  static {
    includedLayouts = new IncludedLayouts(7);
    // The include names come from NativeReporter.get; the arrays pair slot 1 and slot 2 with their
    // layout resources in the same order.
    includedLayouts.setIncludes(0, new String[] { NativeReporter.get(1994), NativeReporter.get(1995) }, new int[] { 1, 2 }, new int[] { 2131559297, 2131559234 });
    viewIdIndexes.put(2131362092, 3);
    viewIdIndexes.put(2131362402, 4);
    viewIdIndexes.put(2131362287, 5);
    viewIdIndexes.put(2131362309, 6);
  }

  public ActivitySkinOnboardingMultiChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndexes));
  }

  private ActivitySkinOnboardingMultiChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 observable slots; local field 0 is the loading-error include and 1 is the toolbar
    // include, independent of their positions in the array.
    super(bindingComponent, root, 2, (RecyclerListViewVB)bindings[3], (AppCompatButton)bindings[5], (TextView)bindings[6], (ConstraintLayout)bindings[4], (PartLoadingErrorFullscreenBinding)bindings[2], (ToolbarProgressBinding)bindings[1]);
    setContainedBinding(this.loadingErrorPart);
    this.rootLayout4 = (ConstraintLayout)bindings[0];
    // Clears the tag used to find this view while mapping; setRootTag below then stores this
    // binding on the root.
    this.rootLayout4.setTag(null);
    setContainedBinding(this.toolbarProgressPart);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onLoadingErrorChanged(PartLoadingErrorFullscreenBinding loadingErrorBinding, int fieldId) {
    if (fieldId == BR._all)
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }

  /**
   * Same rule as the loading-error handler, but for the toolbar include and bit 0x2.
   */
  private boolean onToolbarProgressChanged(ToolbarProgressBinding toolbarProgressBinding, int fieldId) {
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
    // The includes are asked only when this binding's own flags are already clear.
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
    // Any local field id other than 0 or 1 is not observed and returns false.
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
    // No variables are declared, so the value is ignored and true is returned for any id.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before forwarding, so changes raised while the includes rebind are kept as new
      // bits.
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(this.toolbarProgressPart);
    ViewDataBinding.executeBindingsOn(this.loadingErrorPart);
  }
}
