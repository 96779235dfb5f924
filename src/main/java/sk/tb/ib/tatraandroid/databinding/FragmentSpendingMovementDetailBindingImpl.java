/*
 * Concrete binding for the movement detail screen. The static block records one include and ten
 * views with ids. mapBindings fills a 13-slot array from the inflated tree, and the constructor
 * hands those slots to the superclass fields. With no layout variables, dirty-flag handling
 * follows only the loadingError child, which invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings also act on.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class FragmentSpendingMovementDetailBindingImpl extends FragmentSpendingMovementDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the ScrollView root and slot 1 its LinearLayout. Slot 2 is the include inside slot
    // 1, and slots 3–12 are the views with ids registered below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[]{NativeReporter.get(56224)},
        new int[]{2},
        new int[]{R.layout.part_loading_error_fullscreen});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.detailsLayout, 3);
    sViewsWithIds.put(R.id.movementTitleText, 4);
    sViewsWithIds.put(R.id.movementAmountText, 5);
    sViewsWithIds.put(R.id.copyText, 6);
    sViewsWithIds.put(R.id.amountCurrency, 7);
    sViewsWithIds.put(R.id.movementSubtitleText, 8);
    sViewsWithIds.put(R.id.movementDateText, 9);
    sViewsWithIds.put(R.id.copySecondaryText, 10);
    sViewsWithIds.put(R.id.contextMenu, 11);
    sViewsWithIds.put(R.id.amountLayout, 12);
  }
  // views
  @NonNull
  private final ScrollView rootScroll;
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits start set. invalidateAll then sets 0x2, the bit above the child bit 0x1, so pending
   * work is reported.
   */
  private long mDirtyFlags = -1L;

  public FragmentSpendingMovementDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 must equal the size given to sIncludes and cover slots 0–12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentSpendingMovementDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 matches the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[7]
        , (sk.tb.ib.tatraandroid.view.ContextMenu) bindings[11]
        , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
        , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[10]
        );
    // Registering loadingError routes its rebind requests through this binding.
    setContainedBinding(this.loadingError);
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);

    // This must run after loadingError is assigned, since invalidateAll calls
    // loadingError.invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    loadingError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingError.hasPendingBindings()) {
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
    loadingError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              // Only a whole-object change, BR._all, from the include sets bit 0x1; other property
              // ids return false and schedule nothing.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child executes, so a change raised while it runs marks new
      // work.
      mDirtyFlags = 0;
    }
    executeBindingsOn(loadingError);
  }
}
