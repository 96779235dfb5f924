/*
 * Holds public references to the views of a loans layout: a header, content and footer container,
 * title and amount texts, an action button, a divider, a separator and two nested bindings for the
 * empty state and loading/error state. The constructor forwards the binding bookkeeping to
 * ViewDataBinding and stores every reference in its final field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BankLiteLoansBinding extends ViewDataBinding {
  public final TextView loansTitle;

  public final View loansDivider;

  /**
   * Nested binding for the empty-state layout; its views are reached through its own fields.
   */
  public final BankLiteEmptyBinding emptyState;

  public final LinearLayout loansContent;

  /**
   * Nested binding for the loading/error layout, kept in the same way as emptyState.
   */
  public final LoadingErrorWrapperBinding loadingError;

  public final ImageButton loansActionButton;

  public final LinearLayout loansHeader;

  public final View loansSeparator;

  public final TextView loansAmount;

  public final LinearLayout loansFooter;

  protected BankLiteLoansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loansTitle, View loansDivider, BankLiteEmptyBinding emptyState,
      LinearLayout loansContent, LoadingErrorWrapperBinding loadingError,
      ImageButton loansActionButton, LinearLayout loansHeader, View loansSeparator,
      TextView loansAmount, LinearLayout loansFooter) {
    // _localFieldCount is the number of observed fields the subclass tracks; the implementation
    // passes 2, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.loansTitle = loansTitle;
    this.loansDivider = loansDivider;
    this.emptyState = emptyState;
    this.loansContent = loansContent;
    this.loadingError = loadingError;
    this.loansActionButton = loansActionButton;
    this.loansHeader = loansHeader;
    this.loansSeparator = loansSeparator;
    this.loansAmount = loansAmount;
    this.loansFooter = loansFooter;
  }
}
