/*
 * Binds the investment detail layout. It finds the views and included layouts in the inflated
 * tree, hands them to the abstract parent's constructor, and keeps four included-layout bindings
 * in step with itself. mapBindings runs once with the two static tables and fills a 20-slot array.
 * Each slot is then cast to the type expected at its position. The mDirtyFlags bit mask records
 * pending work: onFieldChange sets bits when an included binding reports a full change, and
 * executeBindings clears them and runs each included binding. No view property is written directly
 * here.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.dashboard.savings.DashboardSavingsView;

import strings.NativeReporter;

public class ActivityTamInvestmentDetailBindingImpl extends ActivityTamInvestmentDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 must equal the count passed to mapBindings, because it sizes the slot array
        // (indices 0 to 19). Each setIncludes call takes the slot of the view that holds the
        // includes, their names, the slots to fill and the layout resources. The root (slot 0)
        // gets the toolbar in slot 4. Slot 1 gets the loading error in slot 7. Slot 2 gets the
        // fund detail and transfer field in slots 5 and 6.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{NativeReporter.get(53675)}
            , new int[]{4}
            , new int[]{R.layout.part_toolbar_activity});
        sIncludes.setIncludes(1, new String[]{NativeReporter.get(53676)}
            , new int[]{7}
            , new int[]{R.layout.part_loading_error_fullscreen});
        sIncludes.setIncludes(2, new String[]{NativeReporter.get(53677),NativeReporter.get(53678)}
            , new int[]{5,6}
            , new int[]{R.layout.item_tam_fund_detail, R.layout.item_investment_text_value_field});
        // Each entry maps a view id to the slot that mapBindings fills with that view, covering
        // slots 8 through 19. Slot 3 appears in neither table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362975, 8);
        sViewsWithIds.put(2131362025, 9);
        sViewsWithIds.put(2131363650, 10);
        sViewsWithIds.put(2131365308, 11);
        sViewsWithIds.put(2131363648, 12);
        sViewsWithIds.put(2131363649, 13);
        sViewsWithIds.put(2131363652, 14);
        sViewsWithIds.put(2131363651, 15);
        sViewsWithIds.put(2131365040, 16);
        sViewsWithIds.put(2131365045, 17);
        sViewsWithIds.put(2131364890, 18);
        sViewsWithIds.put(2131362468, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ItemTamFundDetailBinding fundDetail;
    @Nullable
    private final ItemTamFundTextLinkDetailBinding mboundView3;
    @NonNull
    private final ItemInvestmentTextValueFieldBinding transferText;

    /**
     * mapBindings walks the root once and returns the filled slot array, which the private
     * constructor then consumes.
     */
    public ActivityTamInvestmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTamInvestmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the two cases in onFieldChange.
        // The casts depend on the slot numbers in the static tables. For example, headerLayout
        // comes from slot 19 because its id maps to 19. footerLayout comes from slot 2 because
        // slot 2 is the parent of two includes.
        super(bindingComponent, root, 2
            , (ScrollView) bindings[9]
            , (PartToolbarActivityBinding) bindings[4]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[2]
            , (View) bindings[8]
            , (CopyTextView) bindings[12]
            , (AmountCurrencyTextView) bindings[13]
            , (TextView) bindings[10]
            , (AmountCurrencyTextView) bindings[15]
            , (TextView) bindings[14]
            , (PartLoadingErrorFullscreenBinding) bindings[7]
            , (DashboardSavingsView) bindings[18]
            , (FrameLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[11]);
        // Registers the included binding as contained in this one. The four registered bindings
        // are the same four that invalidateAll, hasPendingBindings, setLifecycleOwner and
        // executeBindings forward to. mboundView3 is not among them.
        setContainedBinding(this.toolbar);
        // Clears the tag that mapBindings used to find this view.
        this.footerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.fundDetail = (ItemTamFundDetailBinding) bindings[5];
        setContainedBinding(this.fundDetail);
        // Slot 3 is filled only if mapBindings placed a view there. If it is empty, mboundView3
        // stays null. Otherwise a new ItemTamFundTextLinkDetailBinding is bound to that view.
        this.mboundView3 = bindings[3] != null ? ItemTamFundTextLinkDetailBinding.bind((View) bindings[3]) : null;
        this.transferText = (ItemInvestmentTextValueFieldBinding) bindings[6];
        setContainedBinding(this.transferText);
        setContainedBinding(this.loadingError);
        // Ties the root view to this binding before invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) stands for a full rebind with no variable. Overwriting bits 0 and 1
                // loses nothing, because executeBindings does not examine individual bits.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        fundDetail.invalidateAll();
        transferText.invalidateAll();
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (fundDetail.hasPendingBindings()) {
            return true;
        }
        if (transferText.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each of the four included bindings gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        fundDetail.setLifecycleOwner(lifecycleOwner);
        transferText.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Nothing is stored. Every id, known or not, returns true and leaves the binding
        // unchanged.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading error binding and 1 is the toolbar. Any other id returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingError, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all sets bit 0. A single-field change returns false
            // and leaves the mask as it was.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Mirrors the loading error handler, using bit 1 for the toolbar.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the included bindings run. A change reported
        // during their run therefore sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(fundDetail);
        executeBindingsOn(transferText);
        executeBindingsOn(loadingError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingError
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
