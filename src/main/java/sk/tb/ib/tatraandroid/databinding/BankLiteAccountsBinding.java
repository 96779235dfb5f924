/*
 * Abstract data-binding holder for a bank lite accounts layout. It exposes the title, the list and
 * bottom containers, the error container, the dividers and the more-accounts text. It also holds
 * two nested bindings, emptyInclude and stateInclude. It has no inflate methods, so instances come
 * only from the framework's own lookup. Despite its name, refreshButtonInclude is a plain
 * ImageButton and not a nested binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BankLiteAccountsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountsListContainer;

  @NonNull
  public final TextView bankLiteAccountsTitle;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  /**
   * A nested BankLiteEmptyBinding, so its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final BankLiteEmptyBinding emptyInclude;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageButton refreshButtonInclude;

  /**
   * A nested LoadingErrorWrapperBinding, which holds the views of the included loading-error
   * wrapper.
   */
  @NonNull
  public final LoadingErrorWrapperBinding stateInclude;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvLitePlusMoreAccountsHolder;

  /**
   * The argument order differs from the field order. A subclass must pass views in this parameter
   * order, or views of the same type will be swapped without a compile error.
   */
  protected BankLiteAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankLiteAccountsTitle, View bottomDivider, BankLiteEmptyBinding emptyInclude,
      LinearLayout errorContainer, LoadingErrorWrapperBinding stateInclude,
      ImageButton refreshButtonInclude, LinearLayout accountsListContainer, View titleDivider,
      TextView tvLitePlusMoreAccountsHolder, LinearLayout bottomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLiteAccountsTitle = bankLiteAccountsTitle;
    this.bottomDivider = bottomDivider;
    this.emptyInclude = emptyInclude;
    this.errorContainer = errorContainer;
    this.stateInclude = stateInclude;
    this.refreshButtonInclude = refreshButtonInclude;
    this.accountsListContainer = accountsListContainer;
    this.titleDivider = titleDivider;
    this.tvLitePlusMoreAccountsHolder = tvLitePlusMoreAccountsHolder;
    this.bottomContainer = bottomContainer;
  }
}
