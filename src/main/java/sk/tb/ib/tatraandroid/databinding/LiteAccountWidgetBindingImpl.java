/*
 * Wires the layout to its binding: a static table tells mapBindings which six included layouts to
 * bind and which sixteen views to find by id, and the constructor casts the resulting 27-slot
 * array into the base-class fields. This binding has no variables or expressions of its own; its
 * job is to keep the six included bindings in step. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each fan out to all six, while onFieldChange turns a
 * whole-object change reported by any of them into one bit of mDirtyFlags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class LiteAccountWidgetBindingImpl extends LiteAccountWidgetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The 27 slots are laid out as follows: slot 0 is the root FrameLayout, slots 1 to 4 are
    // tagged containers, slots 5 to 10 are included bindings, and slots 11 to 26 are views found
    // by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // One tag string is reused for the three includes of the same layout id, in slots 10, 6 and 8.
    String tag = NativeReporter.get(45743);
    // Each setIncludes call gives the parent slot, the include tags, the slots that receive the
    // nested bindings, and their layout ids; here the root (slot 0) gets slot 10, later cast to
    // loadingErrorSecondary.
    sIncludes.setIncludes(0, new String[] {tag}, new int[] {10}, new int[] {2131559150});
    // pagerContainer (slot 1) holds two includes: slot 5 becomes secureRequests and slot 9 becomes
    // accountDetail.
    sIncludes.setIncludes(1, new String[] {NativeReporter.get(45744), NativeReporter.get(45745)}, new int[] {5, 9}, new int[] {2131559324, 2131558429});
    sIncludes.setIncludes(2, new String[] {tag}, new int[] {6}, new int[] {2131559150});
    sIncludes.setIncludes(3, new String[] {NativeReporter.get(45746)}, new int[] {7}, new int[] {2131559327});
    sIncludes.setIncludes(4, new String[] {tag}, new int[] {8}, new int[] {2131559150});
    // Views found by resource id fill slots 11 to 26, in the order the private constructor casts
    // them; for example, slot 16 becomes amountText and slot 25 becomes recyclerList.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361928, 11);
    sViewsWithIds.put(2131361868, 12);
    sViewsWithIds.put(2131364262, 13);
    sViewsWithIds.put(2131361869, 14);
    sViewsWithIds.put(2131363501, 15);
    sViewsWithIds.put(2131362070, 16);
    sViewsWithIds.put(2131362202, 17);
    sViewsWithIds.put(2131362201, 18);
    sViewsWithIds.put(2131362702, 19);
    sViewsWithIds.put(2131362419, 20);
    sViewsWithIds.put(2131362422, 21);
    sViewsWithIds.put(2131362420, 22);
    sViewsWithIds.put(2131364210, 23);
    sViewsWithIds.put(2131364368, 24);
    sViewsWithIds.put(2131364198, 25);
    sViewsWithIds.put(2131364197, 26);
  }
  // Bits 0x1-0x20 mark an included binding as changed, 0x40 requests a full rebind.
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.FrameLayout mboundView0;

  /**
   * mapBindings walks the inflated tree once and returns the slot array that the private
   * constructor consumes.
   */
  public LiteAccountWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private LiteAccountWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observed local fields, one per included binding, matching cases 0 to
    // 5 in onFieldChange.
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[16]
        , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (com.seldavel.GoodPagerIndicator) bindings[22]
        , (sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (sk.tb.ib.tatraandroid.view.ContextMenuHorizontal) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[26]
        , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[25]
        , (sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) bindings[8]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[24]
        , (sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) bindings[5]
        , (sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Marks each included binding as contained by this one, so its rebind requests are routed
    // through this parent instead of being scheduled on their own.
    setContainedBinding(this.accountDetail);
    // Clears the binding tag that mapBindings used to locate this container, leaving the view tag
    // null.
    this.frameContainer.setTag(null);
    setContainedBinding(this.loadingErrorPrimary);
    this.pagerContainer.setTag(null);
    setContainedBinding(this.loadingErrorSecondary);
    // The root FrameLayout has no base-class field, so it is kept here.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.listContainer.setTag(null);
    setContainedBinding(this.loadingErrorTertiary);
    setContainedBinding(this.secureRequests);
    setContainedBinding(this.topProcess);
    this.sectionLayout.setTag(null);
    // Stores this binding on the root view so the view can be mapped back to its binding.
    setRootTag(root);
    // Runs last because it dereferences all six included bindings, which are set by this point; it
    // marks everything dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only the full-rebind bit, dropping any per-include bits, then invalidates each included
    // binding so all six rebind too.
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    secureRequests.invalidateAll();
    loadingErrorPrimary.invalidateAll();
    topProcess.invalidateAll();
    loadingErrorTertiary.invalidateAll();
    accountDetail.invalidateAll();
    loadingErrorSecondary.invalidateAll();
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags first: after invalidateAll they equal 0x40 and this returns true
    // without asking the includes; only when they are 0 are the six nested bindings checked,
    // stopping at the first one with pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (secureRequests.hasPendingBindings()) {
      return true;
    }
    if (loadingErrorPrimary.hasPendingBindings()) {
      return true;
    }
    if (topProcess.hasPendingBindings()) {
      return true;
    }
    if (loadingErrorTertiary.hasPendingBindings()) {
      return true;
    }
    if (accountDetail.hasPendingBindings()) {
      return true;
    }
    if (loadingErrorSecondary.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The reset happens before the nested calls, so a change reported while they run sets a
      // fresh bit that survives this pass.
      mDirtyFlags = 0x0L;
    }
    // No expressions belong to this binding itself; executing it means executing each included
    // binding immediately, in this order.
    ViewDataBinding.executeBindingsOn(secureRequests);
    ViewDataBinding.executeBindingsOn(loadingErrorPrimary);
    ViewDataBinding.executeBindingsOn(topProcess);
    ViewDataBinding.executeBindingsOn(loadingErrorTertiary);
    ViewDataBinding.executeBindingsOn(accountDetail);
    ViewDataBinding.executeBindingsOn(loadingErrorSecondary);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the same owner to every include ties their lifecycle-aware observation to this
    // binding's owner.
    super.setLifecycleOwner(lifecycleOwner);
    secureRequests.setLifecycleOwner(lifecycleOwner);
    loadingErrorPrimary.setLifecycleOwner(lifecycleOwner);
    topProcess.setLifecycleOwner(lifecycleOwner);
    loadingErrorTertiary.setLifecycleOwner(lifecycleOwner);
    accountDetail.setLifecycleOwner(lifecycleOwner);
    loadingErrorSecondary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId indexes the observed included binding; ids outside 0 to 5 fall through and
    // report no change.
    switch (localFieldId) {
      case 0 :
        return onLoadingErrorPrimaryChanged((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
      case 1 :
        return onAccountDetailChanged((sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding) object, fieldId);
      case 2 :
        return onLoadingErrorSecondaryChanged((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
      case 3 :
        return onLoadingErrorTertiaryChanged((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
      case 4 :
        return onTopProcessChanged((sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) object, fieldId);
      case 5 :
        return onSecureRequestsChanged((sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingErrorPrimaryChanged(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingErrorPrimary, int fieldId) {
    // Only a whole-object change (BR._all) counts. For example, from a clean state the flags go
    // from 0 to 0x1, hasPendingBindings turns true, and executeBindings clears them again. Any
    // other field id returns false and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as the primary handler, using bit 0x2.
   */
  private boolean onAccountDetailChanged(sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding AccountDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, bit 0x4.
   */
  private boolean onLoadingErrorSecondaryChanged(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingErrorSecondary, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, bit 0x8.
   */
  private boolean onLoadingErrorTertiaryChanged(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingErrorTertiary, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, bit 0x10.
   */
  private boolean onTopProcessChanged(sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding TopProcess, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule, bit 0x20, the highest per-include bit below the full-rebind bit 0x40.
   */
  private boolean onSecureRequestsChanged(sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding SecureRequests, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * No variables are declared; every id is reported as handled and the value is dropped.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
