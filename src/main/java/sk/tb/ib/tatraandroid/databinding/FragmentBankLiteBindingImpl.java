/*
 * Implements the bank lite binding over a 6-slot array: slot 0 is the SwipeRefreshLayout root,
 * slot 1 an inner LinearLayout, and slots 2 to 5 the included accounts, savings, loans and
 * investments bindings. The layout has no expressions. Invalidation, lifecycle and rebinding are
 * fanned out to the four nested bindings. Dirty bits 0x1 to 0x8 record changes from loans,
 * investments, accounts and savings, and 0x10 records a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.R;

import stringpool.StringPool;

public class FragmentBankLiteBindingImpl extends FragmentBankLiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the inner layout and four included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All four includes sit inside slot 1. Names, slots and layouts are matched by position,
        // so for example the second name goes to slot 3 and inflates bank_lite_savings.
        sIncludes.setIncludes(1,
                new String[] {StringPool.get(23340), StringPool.get(23341), StringPool.get(23338), StringPool.get(23339)},
                new int[] {2, 3, 4, 5},
                new int[] {R.layout.bank_lite_accounts, R.layout.bank_lite_savings, R.layout.bank_lite_loans, R.layout.bank_lite_investments});
        // No view is looked up by id; every slot comes from the root, the tagged inner layout or
        // an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBankLiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must equal the 6 used for sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBankLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4. Arguments follow the superclass order, so investments (slot
        // 5) comes before loans (slot 4).
        super(bindingComponent, root, 4
                , (sk.tb.ib.tatraandroid.databinding.BankLiteAccountsBinding) bindings[2]
                , (sk.tb.ib.tatraandroid.databinding.BankLiteInvestmentsBinding) bindings[5]
                , (sk.tb.ib.tatraandroid.databinding.BankLiteLoansBinding) bindings[4]
                , (sk.tb.ib.tatraandroid.databinding.BankLiteSavingsBinding) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        // Each included binding is registered as contained, so its rebinds run through this
        // parent.
        setContainedBinding(accountsBinding);
        setContainedBinding(investmentsBinding);
        setContainedBinding(loansBinding);
        // Slot 1 is the inner LinearLayout that hosts the includes; its binding tag is cleared
        // once it has been captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        setContainedBinding(savingsBinding);
        // The root's binding tag is cleared; setRootTag then stores this binding on the root
        // instead.
        this.refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-invalidation bit 0x10 set.
                mDirtyFlags = 0x10L;
        }
        // Every included section is invalidated as well, so the entire screen rebinds.
        accountsBinding.invalidateAll();
        savingsBinding.invalidateAll();
        loansBinding.invalidateAll();
        investmentsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sections need the owner too, or any live data they observe would not follow the
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        accountsBinding.setLifecycleOwner(lifecycleOwner);
        savingsBinding.setLifecycleOwner(lifecycleOwner);
        loansBinding.setLifecycleOwner(lifecycleOwner);
        investmentsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any section has pending work, checking the
        // sections in order accounts, savings, loans, investments.
        if (accountsBinding.hasPendingBindings()) {
            return true;
        }
        if (savingsBinding.hasPendingBindings()) {
            return true;
        }
        if (loansBinding.hasPendingBindings()) {
            return true;
        }
        if (investmentsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        // Local field ids follow registration order, not the include order: 0 is loans, 1
        // investments, 2 accounts and 3 savings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoansBinding((sk.tb.ib.tatraandroid.databinding.BankLiteLoansBinding) _sender, fieldId);
            case 1 :
                return onChangeInvestmentsBinding((sk.tb.ib.tatraandroid.databinding.BankLiteInvestmentsBinding) _sender, fieldId);
            case 2 :
                return onChangeAccountsBinding((sk.tb.ib.tatraandroid.databinding.BankLiteAccountsBinding) _sender, fieldId);
            case 3 :
                return onChangeSavingsBinding((sk.tb.ib.tatraandroid.databinding.BankLiteSavingsBinding) _sender, fieldId);
        }
        return false;
    }
    private boolean onChangeLoansBinding(sk.tb.ib.tatraandroid.databinding.BankLiteLoansBinding LoansBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        // Each section handler sets only its own bit; for example, a whole-object
                        // change in investments sets 0x2.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInvestmentsBinding(sk.tb.ib.tatraandroid.databinding.BankLiteInvestmentsBinding InvestmentsBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAccountsBinding(sk.tb.ib.tatraandroid.databinding.BankLiteAccountsBinding AccountsBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSavingsBinding(sk.tb.ib.tatraandroid.databinding.BankLiteSavingsBinding SavingsBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before running the sections, so changes made during the run
            // schedule a further pass.
            mDirtyFlags = 0;
        }
        // This binding's only work is to execute the pending bindings of each section.
        executeBindingsOn(accountsBinding);
        executeBindingsOn(savingsBinding);
        executeBindingsOn(loansBinding);
        executeBindingsOn(investmentsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loansBinding
        flag 1 (0x2L): investmentsBinding
        flag 2 (0x4L): accountsBinding
        flag 3 (0x8L): savingsBinding
        flag 4 (0x10L): null
    flag mapping end*/
}
