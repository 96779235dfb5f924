/*
 * Turns a graph-detail layout into an object that holds typed references to its views. inflate
 * builds the view tree and passes it to bind. bind finds six descendants by id in a fixed order
 * and builds the binding only once all six exist. The first missing view ends bind with a
 * NullPointerException that names its resource, so a built binding never holds a null field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

import strings.NativeReporter;

public final class FragmentExchangeGraphDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AmountCurrencyTextView amountCurrency;

  public final TextView valueText;

  public final TatraLineChartView chartView;

  public final LinearLayout topLayout;

  public final TextView labelText;

  public final LinearLayout bottomLayout;

  private FragmentExchangeGraphDetailBinding(FrameLayout rootView,
      AmountCurrencyTextView amountCurrency, TextView valueText,
      TatraLineChartView chartView, LinearLayout topLayout,
      TextView labelText, LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.amountCurrency = amountCurrency;
    this.valueText = valueText;
    this.chartView = chartView;
    this.topLayout = topLayout;
    this.labelText = labelText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangeGraphDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view. The view is added by hand only when requested, and that step needs a
    // non-null parent.
    View root = inflater.inflate(2131558782, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangeGraphDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so breaking out of this block leaves id holding the
    // view that was not found.
    missingId: {
      id = 2131362070;
      AmountCurrencyTextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }

      id = 2131362806;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363371;
      TatraLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = 2131363373;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363613;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131365431;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentExchangeGraphDetailBinding((FrameLayout) rootView, amountCurrency,
          valueText, chartView, topLayout, labelText, bottomLayout);
    }
    // getResourceName turns the failing id into its resource name, which is appended to a message
    // taken from NativeReporter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(8367).concat(missingId));
  }
}
