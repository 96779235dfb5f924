/*
 * Base class for a goal-detail data binding. It holds seventeen public view fields, which
 * subclasses fill through the protected constructor, plus static factories that inflate the
 * layout. ViewDataBinding.inflateInternal inflates the resource and returns the concrete binding
 * registered for that layout, typed as this class. The superclass receives the binding component,
 * the root view and the count of observed local fields, and the field references never change
 * after construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public abstract class FragmentGoalDetailBinding extends ViewDataBinding {
  public final AmountCurrencyTextView amountTotal;

  public final TextView totalLabel;

  public final ContextMenu contextMenu;

  public final AmountCurrencyTextView amountSummary;

  public final TextView summaryLabel;

  public final RowHolderLayout rowHolder;

  public final LinearLayout listLayout;

  public final TextView listLabel;

  public final TatraProgressView progressView;

  public final TextView progressLabel;

  public final FrameLayout contentFrame;

  public final TextView dateLabel;

  public final TextView statusLabel;

  public final TextView nameLabel;

  public final AmountCurrencyTextView targetAmount;

  public final TextView targetLabel;

  public final TextView periodLabel;

  /**
   * The view arguments arrive in field order, and a subclass must pass them exactly so, because
   * several share a type and a swap would still compile. _localFieldCount sizes the superclass's
   * table of observed objects.
   */
  protected FragmentGoalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountCurrencyTextView amountTotal, TextView totalLabel, ContextMenu contextMenu,
      AmountCurrencyTextView amountSummary, TextView summaryLabel, RowHolderLayout rowHolder,
      LinearLayout listLayout, TextView listLabel, TatraProgressView progressView,
      TextView progressLabel, FrameLayout contentFrame, TextView dateLabel, TextView statusLabel,
      TextView nameLabel, AmountCurrencyTextView targetAmount, TextView targetLabel,
      TextView periodLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTotal = amountTotal;
    this.totalLabel = totalLabel;
    this.contextMenu = contextMenu;
    this.amountSummary = amountSummary;
    this.summaryLabel = summaryLabel;
    this.rowHolder = rowHolder;
    this.listLayout = listLayout;
    this.listLabel = listLabel;
    this.progressView = progressView;
    this.progressLabel = progressLabel;
    this.contentFrame = contentFrame;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.nameLabel = nameLabel;
    this.targetAmount = targetAmount;
    this.targetLabel = targetLabel;
    this.periodLabel = periodLabel;
  }

  public static FragmentGoalDetailBinding inflateDetail(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default component, which is null when none has been set.
    return inflateDetailWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGoalDetailBinding inflateDetailWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is passed straight through, so the inflater itself does any attaching. The
    // generic return type lets the result be assigned to this class.
    return ViewDataBinding.inflateInternal(inflater, 2131558789, parent, attachToParent, component);
  }
}
