/*
 * Binds the card movement picker layout from a 9-slot array built by mapBindings. It holds three
 * contained children: the toolbar, kept privately in mboundView2, and the public empty and loading
 * parts. Only empty and loading are observed local fields with dirty bits. The toolbar is still
 * invalidated, checked, given the lifecycle owner and rebound along with the others.
 * executeBindings() only clears the mask and drives the children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

/**
 * Observes two local fields: 0 loading (bit 1) and 1 empty (bit 2). invalidateAll() uses bit 4.
 */
public class ActivityCardMovementPickerBindingImpl extends ActivityCardMovementPickerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final PartToolbarActivityBinding mboundView2;

  private final LinearLayout mboundView0;

  static {
    // Slot 0 hosts the toolbar and loading includes in slots 2 and 4, and slot 1 hosts the empty
    // include in slot 3. The size 9 matches the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{NativeReporter.getString(71527), NativeReporter.getString(71528)}, new int[]{2, 4}, new int[]{R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen});
    sIncludes.setIncludes(1, new String[]{NativeReporter.getString(71529)}, new int[]{3}, new int[]{R.layout.part_empty_new});
    // Plain views found by id take slots 5 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_view, 5);
    sViewsWithIds.put(R.id.item_list, 6);
    sViewsWithIds.put(R.id.content_frame, 7);
    sViewsWithIds.put(R.id.confirm_button, 8);
  }

  public ActivityCardMovementPickerBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCardMovementPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 matches the two cases in onFieldChange. Slot 1 becomes rootLayout, and slot 0 is the
    // root LinearLayout kept in mboundView0.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (PartEmptyNewBinding) bindings[3]
        , (PartLoadingErrorFullscreenBinding) bindings[4]
        , (RecyclerListViewVB) bindings[6]
        , (SearchView) bindings[5]
        , (AppCompatButton) bindings[8]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(emptyPart);
    setContainedBinding(loadingPart);
    // The toolbar child has no parent field, so it is kept here and registered as contained like
    // the other two.
    this.mboundView2 = (PartToolbarActivityBinding) bindings[2];
    setContainedBinding(mboundView2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must follow the assignment of mboundView2, because invalidateAll() calls mboundView2.invalidateAll().
    invalidateAll();
  }

  /**
   * Sets bit 2 only for a whole-object change and returns true, so a rebind is scheduled.
   */
  private boolean onEmptyChanged(PartEmptyNewBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule, using bit 1 for the loading child.
   */
  private boolean onLoadingChanged(PartLoadingErrorFullscreenBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    if (emptyPart.hasPendingBindings()) {
      return true;
    }
    if (loadingPart.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    mboundView2.invalidateAll();
    emptyPart.invalidateAll();
    loadingPart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((PartLoadingErrorFullscreenBinding) object, fieldId);
      case 1 :
        return onEmptyChanged((PartEmptyNewBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    emptyPart.setLifecycleOwner(lifecycleOwner);
    loadingPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView2);
    executeBindingsOn(emptyPart);
    executeBindingsOn(loadingPart);
  }
}
