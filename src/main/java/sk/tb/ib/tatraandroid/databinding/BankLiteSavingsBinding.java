/*
 * Holds public references to the views of a savings layout: a header, content and footer
 * container, title and amount texts, an action button, a divider, a separator and nested bindings
 * for the empty state and the loading/error state. The constructor forwards the binding
 * bookkeeping to ViewDataBinding and stores every reference in its field. The parameter order
 * differs from the similar loans binding, so callers must match this signature exactly.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BankLiteSavingsBinding extends ViewDataBinding {
  /**
   * Nested binding for the empty-state layout, accessed through its own view fields.
   */
  public final BankLiteEmptyBinding emptyState;

  /**
   * Nested binding for the loading/error layout.
   */
  public final LoadingErrorWrapperBinding loadingError;

  public final TextView savingsTitle;

  public final View savingsDivider;

  public final LinearLayout savingsContent;

  public final ImageButton savingsActionButton;

  public final LinearLayout savingsHeader;

  public final View savingsSeparator;

  public final TextView savingsAmount;

  public final LinearLayout savingsFooter;

  protected BankLiteSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankLiteEmptyBinding emptyState, LoadingErrorWrapperBinding loadingError,
      TextView savingsTitle, View savingsDivider, LinearLayout savingsContent,
      ImageButton savingsActionButton, LinearLayout savingsHeader, View savingsSeparator,
      TextView savingsAmount, LinearLayout savingsFooter) {
    // _localFieldCount is how many observed fields the subclass tracks; the implementation passes
    // 2, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.loadingError = loadingError;
    this.savingsTitle = savingsTitle;
    this.savingsDivider = savingsDivider;
    this.savingsContent = savingsContent;
    this.savingsActionButton = savingsActionButton;
    this.savingsHeader = savingsHeader;
    this.savingsSeparator = savingsSeparator;
    this.savingsAmount = savingsAmount;
    this.savingsFooter = savingsFooter;
  }
}
