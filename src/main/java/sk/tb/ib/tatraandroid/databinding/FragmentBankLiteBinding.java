/*
 * Declares typed access to the bank lite screen, which is a swipe-to-refresh container holding
 * four included sections (accounts, investments, loans and savings). Each section is exposed as
 * its own nested binding. The inflate methods hand creation to the data binding runtime, which
 * builds FragmentBankLiteBindingImpl.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.R;

public abstract class FragmentBankLiteBinding extends ViewDataBinding {
  @NonNull
  public final BankLiteAccountsBinding accountsBinding;

  @NonNull
  public final BankLiteInvestmentsBinding investmentsBinding;

  @NonNull
  public final BankLiteLoansBinding loansBinding;

  @NonNull
  public final BankLiteSavingsBinding savingsBinding;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The subclass passes 4 as the local field count, one for each included section binding it
   * observes.
   */
  protected FragmentBankLiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankLiteAccountsBinding accountsBinding, BankLiteInvestmentsBinding investmentsBinding,
      BankLiteLoansBinding loansBinding, BankLiteSavingsBinding savingsBinding,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsBinding = accountsBinding;
    this.investmentsBinding = investmentsBinding;
    this.loansBinding = loansBinding;
    this.savingsBinding = savingsBinding;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBankLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBankLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the runtime-created implementation for fragment_bank_lite, added to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_lite, root, attachToRoot, component);
  }
}
