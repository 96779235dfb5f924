/*
 * Declares the view handles for a contract detail screen: four amount views with labels, two
 * buttons, a line chart inside nested containers, tabs, a recycler list, a scroll view, a footer,
 * and two nested bindings (divider and loading-error). The constructor takes every view in one
 * fixed positional order and stores each in a public final field. The static inflate overloads
 * turn a layout into an instance whose concrete subclass supplies those views. Callers read the
 * fields once inflate returns; nothing here binds data itself.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

/**
 * Abstract so that inflation yields a subclass that maps the views; every field is final and set
 * exactly once, in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentTamContractDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AmountCurrencyTextView firstAmount;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final AmountCurrencyTextView fourthAmount;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final View contentRoot;

  /**
   * Held as a DividerBinding rather than a View, so code reaches the divider through that
   * binding's members.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final TatraLineChartView lineChart;

  /**
   * A nested binding whose invalidation, lifecycle owner and pending-binding checks
   * FragmentTamContractDetailBindingImpl forwards to it.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding partLoadingError;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final AmountCurrencyTextView thirdAmount;

  @NonNull
  public final RowHolderLayout rowHolder;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AmountCurrencyTextView secondAmount;

  @NonNull
  public final ContextMenu contextMenu;

  @NonNull
  public final RecyclerListViewVB recyclerList;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass
   * views positionally in exactly this sequence. Swapping two parameters of the same type, such as
   * the four AmountCurrencyTextView ones, still compiles but wires the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentTamContractDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentRoot, NestedScrollView scrollView, ContextMenu contextMenu,
      TextView titleText, AppCompatButton firstButton, AppCompatButton secondButton,
      AmountCurrencyTextView firstAmount, TextView firstLabel, LinearLayout summaryLayout,
      AmountCurrencyTextView secondAmount, DividerBinding divider, TextView balanceText,
      ConstraintLayout headerLayout, View headerSeparator,
      PartLoadingErrorFullscreenBinding partLoadingError, ConstraintLayout footerLayout,
      TextView footerText, RecyclerListViewVB recyclerList, TabLayout tabs,
      TatraLineChartView lineChart, LinearLayout chartContainer, FrameLayout chartFrame,
      AmountCurrencyTextView thirdAmount, RowHolderLayout rowHolder,
      AmountCurrencyTextView fourthAmount, TextView fourthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.scrollView = scrollView;
    this.contextMenu = contextMenu;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstAmount = firstAmount;
    this.firstLabel = firstLabel;
    this.summaryLayout = summaryLayout;
    this.secondAmount = secondAmount;
    this.divider = divider;
    this.balanceText = balanceText;
    this.headerLayout = headerLayout;
    this.headerSeparator = headerSeparator;
    this.partLoadingError = partLoadingError;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.recyclerList = recyclerList;
    this.tabs = tabs;
    this.lineChart = lineChart;
    this.chartContainer = chartContainer;
    this.chartFrame = chartFrame;
    this.thirdAmount = thirdAmount;
    this.rowHolder = rowHolder;
    this.fourthAmount = fourthAmount;
    this.fourthLabel = fourthLabel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated view is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTamContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout named by the fixed constant and returns its binding, cast
   * here to this type; the cast holds only when that layout binds to this class.
   */
  @NonNull
  public static FragmentTamContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentTamContractDetailBinding)inflateInternal(inflater, 2131558836, root, attachToRoot, bindingComponent);
  }
}
