/*
 * Builds the lite dashboard binding from a 39-slot array. The static block declares which
 * container slots hold which includes and which view ids map to the remaining slots, and the
 * constructor casts each slot into the parent's fields. Seven included layouts are registered as
 * contained bindings, and dirtyFlags holds one bit per contained binding, 0x1 through 0x40, plus
 * 0x80 for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each walk those seven children, and onFieldChange routes a child's change to its
 * matching bit.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.home.widget.CampaignsView;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenuHorizontal;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

import strings.E;

public class FragmentDashboardLiteBindingImpl extends FragmentDashboardLiteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Slots 1 to 5 are include containers: slot 1 holds 8 and 14, slot 2 holds 10 and 13, slot
        // 3 holds 9, slot 4 holds 11 and slot 5 holds 12. Slots 3 and 5 include the same layout id
        // under the same name key.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        includedLayouts.setIncludes(1, new String[] { E.a(27763), E.a(27764) }, new int[] { 8, 14 }, new int[] { 2131559234, 2131558627 });
        includedLayouts.setIncludes(2, new String[] { E.a(27765), E.a(27766) }, new int[] { 10, 13 }, new int[] { 2131559324, 2131558429 });
        includedLayouts.setIncludes(3, new String[] { E.a(27767) }, new int[] { 9 }, new int[] { 2131559150 });
        includedLayouts.setIncludes(4, new String[] { E.a(27768) }, new int[] { 11 }, new int[] { 2131559327 });
        includedLayouts.setIncludes(5, new String[] { E.a(27767) }, new int[] { 12 }, new int[] { 2131559150 });
        // The remaining slots are found by view id; slots 6 and 7 arrive here as plain views and
        // are wrapped with bind() in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364749, 6);
        viewIdMap.put(2131362250, 7);
        viewIdMap.put(2131364715, 15);
        viewIdMap.put(2131365894, 16);
        viewIdMap.put(2131361868, 17);
        viewIdMap.put(2131364262, 18);
        viewIdMap.put(2131361869, 19);
        viewIdMap.put(2131363501, 20);
        viewIdMap.put(2131362070, 21);
        viewIdMap.put(2131362198, 22);
        viewIdMap.put(2131362202, 23);
        viewIdMap.put(2131362201, 24);
        viewIdMap.put(2131362766, 25);
        viewIdMap.put(2131362566, 26);
        viewIdMap.put(2131364296, 27);
        viewIdMap.put(2131364297, 28);
        viewIdMap.put(2131363015, 29);
        viewIdMap.put(2131361927, 30);
        viewIdMap.put(2131362702, 31);
        viewIdMap.put(2131362418, 32);
        viewIdMap.put(2131364633, 33);
        viewIdMap.put(2131364210, 34);
        viewIdMap.put(2131364368, 35);
        viewIdMap.put(2131364198, 36);
        viewIdMap.put(2131364197, 37);
        viewIdMap.put(2131363306, 38);
    }

    /**
     * Starting at -1 keeps every bit set until the constructor's invalidateAll narrows the value
     * to 0x80.
     */
    private long dirtyFlags = -1;
    /**
     * The views in slots 0 and 1 have no field in the parent, and in this class they are used only
     * to clear their tags.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    private final LinearLayout headerLayout;

    public FragmentDashboardLiteBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includedLayouts, viewIdMap));
    }
    private FragmentDashboardLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices do not follow parameter order; for example, accountDetail comes from slot
        // 13 and secureRequestsBinding from slot 10, so each cast must stay paired with its
        // position. Slots 7 and 6 are wrapped with bind() and yield null when the view is missing.
        super(bindingComponent, root, 7
              , (View) bindings[30]
              , (ConstraintLayout) bindings[3]
              , (AccountDetailAccBinding) bindings[13]
              , (LinearLayout) bindings[17]
              , (ImageView) bindings[19]
              , (AmountCurrencyTextView) bindings[21]
              , (LinearLayout) bindings[22]
              , (CopyTextView) bindings[24]
              , (TextView) bindings[23]
              , bindings[7] != null ? BluePlanetWidgetBinding.bind((View) bindings[7]) : null
              , (CampaignsView) bindings[32]
              , (TatraLineChartView) bindings[26]
              , (LoadingErrorWrapperBinding) bindings[9]
              , (ConstraintLayout) bindings[2]
              , (ContextMenuHorizontal) bindings[31]
              , (CopyTextView) bindings[25]
              , (PartLoadingErrorFullscreenBinding) bindings[8]
              , (DashboardLiteEmptyAccountsBinding) bindings[14]
              , (Group) bindings[29]
              , (LinearLayout) bindings[38]
              , (CopyTextView) bindings[20]
              , (ConstraintLayout) bindings[5]
              , (LinearLayout) bindings[37]
              , (RecyclerListViewVB) bindings[36]
              , (LoadingErrorWrapperBinding) bindings[12]
              , (TextView) bindings[34]
              , (TextView) bindings[18]
              , (TextView) bindings[27]
              , (ImageView) bindings[28]
              , (TextView) bindings[35]
              , (ViewDashboard3dSecureRequestsBinding) bindings[10]
              , (ViewDashboardTopProcessBinding) bindings[11]
              , (View) bindings[33]
              , (LinearLayout) bindings[4]
              , (SwipeRefreshLayout) bindings[15]
              , bindings[6] != null ? WidgetRewardProgramBinding.bind((View) bindings[6]) : null
              , (NestedScrollView) bindings[16]
            );
        // Registering each contained binding lets its changes reach onFieldChange under one of the
        // seven local field ids.
        this.accountsLayout.setTag(null);
        setContainedBinding(accountDetail);
        setContainedBinding(loadingError);
        this.contentLayout.setTag(null);
        setContainedBinding(fullscreenLoadingError);
        setContainedBinding(emptyAccounts);
        this.contentRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentRoot.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(loadingErrorSecondary);
        setContainedBinding(secureRequestsBinding);
        setContainedBinding(topProcessBinding);
        this.listLayout.setTag(null);
        // setRootTag ties this binding to the root view so DataBindingUtil can find it from that
        // view later, and invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so child bits set earlier are replaced; 0x80 sits above
                // the seven child bits, 0x1 to 0x40, and marks a full pass.
                dirtyFlags = 0x80L;
        }
        // Each contained child is invalidated too, so the next pass rebinds the whole nested tree
        // rather than only this level.
        fullscreenLoadingError.invalidateAll();
        loadingError.invalidateAll();
        secureRequestsBinding.invalidateAll();
        topProcessBinding.invalidateAll();
        loadingErrorSecondary.invalidateAll();
        accountDetail.invalidateAll();
        emptyAccounts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Short-circuits: nonzero own flags answer at once, otherwise the first child with pending
        // work returns true, and if all seven children are clean the result is false.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fullscreenLoadingError.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        if (secureRequestsBinding.hasPendingBindings()) {
            return true;
        }
        if (topProcessBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorSecondary.hasPendingBindings()) {
            return true;
        }
        if (accountDetail.hasPendingBindings()) {
            return true;
        }
        if (emptyAccounts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every contained binding receives the same owner; bluePlanetWidget and rewardProgram are
        // not among them.
        super.setLifecycleOwner(lifecycleOwner);
        fullscreenLoadingError.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
        secureRequestsBinding.setLifecycleOwner(lifecycleOwner);
        topProcessBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorSecondary.setLifecycleOwner(lifecycleOwner);
        accountDetail.setLifecycleOwner(lifecycleOwner);
        emptyAccounts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1 << n; for example, id 3, loadingErrorSecondary, sets 0x8,
        // and id 6 sets 0x40. Ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
            case 1 :
                return onChangeAccountDetail((sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding) object, fieldId);
            case 2 :
                return onChangeEmptyAccounts((sk.tb.ib.tatraandroid.databinding.DashboardLiteEmptyAccountsBinding) object, fieldId);
            case 3 :
                // loadingError and loadingErrorSecondary share a type, so only the local field id
                // tells which one changed.
                return onChangeSecondLoadingError((sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding) object, fieldId);
            case 4 :
                return onChangeTopProcess((sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding) object, fieldId);
            case 5 :
                return onChangePartLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 6 :
                return onChangeSecureRequests((sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 marks a change of the whole contained binding.
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding LoadingError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountDetail(sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding AccountDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyAccounts(sk.tb.ib.tatraandroid.databinding.DashboardLiteEmptyAccountsBinding EmptyAccounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLoadingError(sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding SecondLoadingError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopProcess(sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding TopProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding PartLoadingError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecureRequests(sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding SecureRequests, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are zeroed before the children run, so a child change during this pass sets its
        // bit again and hasPendingBindings reports it; for example, an emptyAccounts change leaves
        // 0x4.
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Each contained child runs its own pending bindings in this order, which differs from the
        // local field id order.
        executeBindingsOn(fullscreenLoadingError);
        executeBindingsOn(loadingError);
        executeBindingsOn(secureRequestsBinding);
        executeBindingsOn(topProcessBinding);
        executeBindingsOn(loadingErrorSecondary);
        executeBindingsOn(accountDetail);
        executeBindingsOn(emptyAccounts);
    }
}
