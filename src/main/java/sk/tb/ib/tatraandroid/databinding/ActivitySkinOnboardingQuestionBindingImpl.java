/*
 * Concrete binding for the onboarding question layout. mapBindings fills a 9-slot array: slot 0 is
 * the root, slot 1 the loading-error include, slot 2 the toolbar-progress include, and slots 3 to
 * 8 the views named in viewIdIndexes. With no binding expressions, dirtyFlags only records which
 * include reported a change or whether everything was invalidated. invalidateAll, lifecycle and
 * execute calls are forwarded to both includes, loading-error first.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivitySkinOnboardingQuestionBindingImpl extends ActivitySkinOnboardingQuestionBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Bit 0x1 marks a loading-error change, 0x2 a toolbar change and 0x4 a full invalidation. The
   * constructor's invalidateAll leaves 4; a toolbar report makes it 4|2 = 6; executeBindings sets
   * 0.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = new IncludedLayouts(9);
    // Here slot 1 pairs with the loading-error layout resource and slot 2 with the toolbar one,
    // the reverse of the multi-choice binding; the casts in the constructor follow this order.
    includedLayouts.setIncludes(0, new String[] { NativeReporter.get(21158), NativeReporter.get(21159) }, new int[] { 1, 2 }, new int[] { 2131559234, 2131559297 });
    viewIdIndexes.put(2131365069, 3);
    // The view carrying the id referenced through com.airbnb.lottie.R fills slot 4 and becomes
    // iconImage.
    viewIdIndexes.put(R.id.image, 4);
    viewIdIndexes.put(2131363454, 5);
    viewIdIndexes.put(2131362311, 6);
    viewIdIndexes.put(2131362293, 7);
    viewIdIndexes.put(2131362309, 8);
  }

  public ActivitySkinOnboardingQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 is one more than the highest slot used by the tables.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndexes));
  }

  private ActivitySkinOnboardingQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the loading-error include and 1 the toolbar include, matching the routing
    // in onFieldChange.
    super(bindingComponent, root, 2, (AppCompatButton)bindings[7], (TextView)bindings[8], (AppCompatButton)bindings[6], (TextView)bindings[5], (ImageView)bindings[4], (PartLoadingErrorFullscreenBinding)bindings[1], (ScrollView)bindings[3], (ToolbarProgressBinding)bindings[2]);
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
    // Only BR._all notifications set bit 0x1; any other field id returns false.
    if (fieldId == BR._all)
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }

  private boolean onToolbarProgressChanged(ToolbarProgressBinding toolbarProgressBinding, int fieldId) {
    // Same check for the toolbar include, setting bit 0x2 instead.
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
    // Own flags are checked first; the includes are asked only when those are clear.
    if (this.loadingErrorPart.hasPendingBindings())
      return true; 
    if (this.toolbarProgressPart.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    this.loadingErrorPart.invalidateAll();
    this.toolbarProgressPart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids other than 0 and 1 are not observed and return false.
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
    this.loadingErrorPart.setLifecycleOwner(lifecycleOwner);
    this.toolbarProgressPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist for this layout, so the value is dropped and every id reports true.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the includes run, so a change they report during their rebind sets a new
      // bit rather than being wiped.
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(this.loadingErrorPart);
    ViewDataBinding.executeBindingsOn(this.toolbarProgressPart);
  }
}
