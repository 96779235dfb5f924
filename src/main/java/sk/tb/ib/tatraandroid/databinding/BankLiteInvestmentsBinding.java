/*
 * Holds public references to the views of an investments layout: header, content and footer
 * containers, title and value texts, an action button, a divider, a separator and an included
 * loading/error binding. The constructor forwards the binding bookkeeping to ViewDataBinding and
 * stores each view in its field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BankLiteInvestmentsBinding extends ViewDataBinding {
  public final View divider;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  /**
   * A nested binding, not a view; its own layout is reached through its root view.
   */
  public final LoadingErrorWrapperBinding loadingErrorWrapper;

  public final ImageButton actionButton;

  public final LinearLayout headerLayout;

  public final View separator;

  public final TextView valueText;

  public final LinearLayout footerLayout;

  protected BankLiteInvestmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView titleText, LinearLayout contentLayout,
      LoadingErrorWrapperBinding loadingErrorWrapper, ImageButton actionButton,
      LinearLayout headerLayout, View separator, TextView valueText, LinearLayout footerLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
    // implementation passes 1, for the nested loading/error binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.loadingErrorWrapper = loadingErrorWrapper;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.separator = separator;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
  }
}
