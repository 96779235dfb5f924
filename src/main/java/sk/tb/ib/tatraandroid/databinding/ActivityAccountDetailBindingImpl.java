/*
 * Concrete binding for the account-detail screen that assembles the parent's fields from a 45-slot
 * mapping and drives five nested bindings. The static block tells mapBindings which slots hold
 * included layouts and which view ids go to which slots. The constructor casts each slot, links
 * the nested bindings to this one and triggers a first rebind. After that, the pending check,
 * invalidation, lifecycle owner and execution are each forwarded to the toolbar, beneficiaries,
 * account-detail, savings and loading-error bindings. dirtyFlags tracks this binding's own state,
 * with one bit per nested binding plus one for invalidateAll.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.dashboard.savings.DashboardSavingsView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

import strings.NativeReporter;

public class ActivityAccountDetailBindingImpl extends ActivityAccountDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Bits 0 to 4 are set by the change handlers for the five nested bindings, and bit 5 is set by
     * invalidateAll. The initial -1 reports pending work until the constructor's invalidateAll
     * replaces it with 32.
     */
    private long dirtyFlags = -1L;
    /**
     * contentLayout, frameContainer and footerLayout fill slots 0, 1 and 2. These are the parent
     * views that the static block names for the included layouts.
     */
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final LinearLayout footerLayout;

    /**
     * Returns true as soon as this binding or any nested binding has work. It checks them in a
     * fixed order and stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.beneficiariesBinding.hasPendingBindings()) {
            return true;
        }
        if (this.accountDetailBinding.hasPendingBindings()) {
            return true;
        }
        if (this.savingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 5 and discards any change bits. It then invalidates each nested
            // binding too, so they report pending work until executeBindings runs.
            this.dirtyFlags = 32;
        }
        toolbarBinding.invalidateAll();
        beneficiariesBinding.invalidateAll();
        accountDetailBinding.invalidateAll();
        savingBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    static {
        // 45 slots, 0 through 44, matching the count passed to mapBindings.
        includedLayouts = new IncludedLayouts(45);
        final String nativeVariable = NativeReporter.getString(30005);
        // Slot 0 contains one included layout, placed in slot 5, which becomes toolbarBinding. Its
        // tag name is read from NativeReporter at run time.
        includedLayouts.setIncludes(0, new String[]{nativeVariable}, new int[]{5},
                new int[]{2131559239});
        final String nativeVariable2 = NativeReporter.getString(30006);
        // Slot 1 contains the include bound to slot 9, which becomes loadingErrorBinding.
        includedLayouts.setIncludes(1, new String[]{nativeVariable2}, new int[]{9},
                new int[]{2131559234});
        String[] cmdNames = new String[3];
        final String secondName = NativeReporter.getString(30007);
        final String thirdName = NativeReporter.getString(30008);
        // The first name is fetched last, yet only its array position pairs each name with slots
        // 6, 7 and 8 and with the layout ids in the same order.
        cmdNames[0] = NativeReporter.getString(30009);
        cmdNames[1] = secondName;
        cmdNames[2] = thirdName;
        // Slot 2 holds three includes: slot 6 becomes beneficiariesBinding, slot 7
        // accountDetailBinding and slot 8 savingBinding.
        includedLayouts.setIncludes(2, cmdNames,
                new int[]{6, 7, 8},
                new int[]{2131559225, 2131558429, 2131558711});
        // Only slots 3, 4 and 10 through 44 come from view ids. The other slots below 10 are the
        // include parents and the included layouts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364749, 3);
        viewIdMap.put(2131362250, 4);
        viewIdMap.put(2131362975, 10);
        viewIdMap.put(2131364767, 11);
        viewIdMap.put(2131362667, 12);
        viewIdMap.put(2131361890, 13);
        viewIdMap.put(2131364819, 14);
        viewIdMap.put(2131365040, 15);
        viewIdMap.put(2131361905, 16);
        viewIdMap.put(2131361902, 17);
        viewIdMap.put(2131361901, 18);
        viewIdMap.put(2131361900, 19);
        viewIdMap.put(2131361887, 20);
        viewIdMap.put(2131361886, 21);
        viewIdMap.put(2131364873, 22);
        viewIdMap.put(2131364820, 23);
        viewIdMap.put(2131364835, 24);
        viewIdMap.put(2131365045, 25);
        viewIdMap.put(2131364507, 26);
        viewIdMap.put(2131364890, 27);
        viewIdMap.put(2131362702, 28);
        viewIdMap.put(2131362468, 29);
        viewIdMap.put(2131362985, 30);
        viewIdMap.put(2131362470, 31);
        viewIdMap.put(2131365042, 32);
        viewIdMap.put(2131362469, 33);
        viewIdMap.put(2131361919, 34);
        viewIdMap.put(2131361918, 35);
        viewIdMap.put(2131361923, 36);
        viewIdMap.put(2131361922, 37);
        viewIdMap.put(2131361921, 38);
        viewIdMap.put(2131361920, 39);
        viewIdMap.put(2131361917, 40);
        viewIdMap.put(2131361916, 41);
        viewIdMap.put(2131361898, 42);
        viewIdMap.put(2131361899, 43);
        viewIdMap.put(2131361897, 44);
    }

    public ActivityAccountDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree first, because the private constructor needs the filled
        // slot array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 45, includedLayouts, viewIdMap));
    }

    private ActivityAccountDetailBindingImpl(final DataBindingComponent bindingComponent
            , final View view, final Object[] objects) {
        // Passes 5 observed fields, one per nested binding id in onFieldChange. Slots 4 and 3 are
        // optional: bind wraps them in BluePlanetWidgetBinding and WidgetRewardProgramBinding only
        // when mapBindings found a view there, and otherwise null is passed.
        super(bindingComponent, view, 5, (CopyTextView) objects[21]
                , (TextView) objects[20]
                , (CardView) objects[13]
                , (TatraLineChartView) objects[44]
                , (LinearLayout) objects[42]
                , (CopyTextView) objects[43]
                , (AmountCurrencyTextView) objects[19]
                , (TextView) objects[18]
                , (CopyTextView) objects[17]
                , (TextView) objects[16]
                , (AmountCurrencyTextView) objects[41]
                , (LinearLayout) objects[40]
                , (CopyTextView) objects[35]
                , (LinearLayout) objects[34]
                , (AmountCurrencyTextView) objects[39]
                , (LinearLayout) objects[38]
                , (AmountCurrencyTextView) objects[37]
                , (LinearLayout) objects[36]
                , (PartToolbarActivityBinding) objects[5]
                , (PartBeneficiariesWidgetBinding) objects[6]
                , objects[4] != null ? BluePlanetWidgetBinding.bind((View) objects[4]) : null
                , (LinearLayout) objects[29]
                , (LinearLayout) objects[33]
                , (LinearLayout) objects[31]
                , (ConstraintLayout) objects[12]
                , (AccountDetailAccBinding) objects[7]
                , (FragmentAccountDetailSavingBinding) objects[8]
                , (ContextMenu) objects[28]
                , (View) objects[10]
                , (TextView) objects[30]
                , (PartLoadingErrorFullscreenBinding) objects[9]
                , (TextView) objects[26]
                , objects[3] != null ? WidgetRewardProgramBinding.bind((View) objects[3]) : null
                , (NestedScrollView) objects[11]
                , (View) objects[24]
                , (View) objects[14]
                , (LinearLayout) objects[22]
                , (AmountCurrencyTextView) objects[23]
                , (DashboardSavingsView) objects[27]
                , (FrameLayout) objects[15]
                , (TextView) objects[32]
                , (TextView) objects[25]
        );
        // Links each nested binding to this one as its container, so a rebind the nested binding
        // requests is scheduled through this binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.beneficiariesBinding);
        setContainedBinding(this.accountDetailBinding);
        setContainedBinding(this.savingBinding);

        this.contentLayout = (LinearLayout) objects[0];
        // Clears the tag that mapBindings used to find this slot.
        this.contentLayout.setTag(null);

        this.frameContainer = (FrameLayout) objects[1];
        this.frameContainer.setTag(null);

        this.footerLayout = (LinearLayout) objects[2];
        this.footerLayout.setTag(null);

        setContainedBinding(this.loadingErrorBinding);
        setRootTag(view);
        // Sets bit 5, invalidates every nested binding and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Local field ids map as 0 toolbar, 1 savings, 2 beneficiaries, 3 account detail and 4
        // loading error, which differs from the order in which the nested bindings are linked. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
            {
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
            }
            case 1:
            {
                return onChangeSaving((sk.tb.ib.tatraandroid.databinding.FragmentAccountDetailSavingBinding) object, fieldId);
            }
            case 2:
            {
                return onChangeBeneficiaries((sk.tb.ib.tatraandroid.databinding.PartBeneficiariesWidgetBinding) object, fieldId);
            }
            case 3:
            {
                return onChangeAccountDetail((sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding) object, fieldId);
            }
            case 4:
            {
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(final PartToolbarActivityBinding toolbarBinding
            , final int fieldId) {
        // Only fieldId 0, the id data binding uses for a change to the whole object, counts, and
        // it sets bit 0 (value 1). Other ids return false, so the change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaving(final FragmentAccountDetailSavingBinding savingBinding
            , final int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 1 (value 2); beneficiaries uses 4, account detail 8 and loading error
                // 16.
                this.dirtyFlags |= 1L << 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeneficiaries(final PartBeneficiariesWidgetBinding beneficiariesBinding
            , final int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountDetail(final AccountDetailAccBinding accountDetailBinding
            , final int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 3;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingError(final PartLoadingErrorFullscreenBinding loadingErrorBinding
            , final int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L << 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        // Passes the same owner to each nested binding so their observers follow one lifecycle.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
        beneficiariesBinding.setLifecycleOwner(owner);
        accountDetailBinding.setLifecycleOwner(owner);
        savingBinding.setLifecycleOwner(owner);
        loadingErrorBinding.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits before running the nested bindings, so a change flagged while they
            // run stays pending for the next pass.
            this.dirtyFlags = 0L;
        }

        // Runs each nested binding's pending work in the same order that hasPendingBindings checks
        // them.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(beneficiariesBinding);
        ViewDataBinding.executeBindingsOn(accountDetailBinding);
        ViewDataBinding.executeBindingsOn(savingBinding);
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
    }
}
