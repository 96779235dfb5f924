/*
 * Keeps direct references to the views of the investment detail layout so callers can reach them
 * without looking them up by id. It also offers two factory methods that inflate that layout.
 * inflate passes the data binding library's default component to inflateWithComponent, which has
 * ViewDataBinding.inflateInternal build both the view tree and the binding. A concrete subclass
 * sets every field once through the protected constructor. Two of the fields hold bindings of
 * included layouts rather than plain views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.dashboard.savings.DashboardSavingsView;

public abstract class ActivityTamInvestmentDetailBinding extends ViewDataBinding {
   public final PartToolbarActivityBinding toolbar;

   public final ScrollView scrollView;

   public final LinearLayout headerLayout;

   public final LinearLayout footerLayout;

   public final View divider;

   public final CopyTextView copyText;

   public final AmountCurrencyTextView amountView;

   public final TextView titleText;

   public final AmountCurrencyTextView secondAmountView;

   public final TextView subtitleText;

   public final PartLoadingErrorFullscreenBinding loadingError;

   public final DashboardSavingsView savingsView;

   public final FrameLayout contentFrame;

   public final LinearLayout bottomLayout;

   public final TextView footerText;

   /**
    * The parameters come in a different order from the field declarations: scrollView comes before
    * toolbar. A subclass must pass its views in this parameter order. Swapping two arguments of
    * the same type, such as the two AmountCurrencyTextView or the three LinearLayout parameters,
    * still compiles but wires the wrong view to the field.
    */
   protected ActivityTamInvestmentDetailBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ScrollView scrollView, PartToolbarActivityBinding toolbar,
       LinearLayout headerLayout, LinearLayout footerLayout, View divider, CopyTextView copyText,
       AmountCurrencyTextView amountView, TextView titleText,
       AmountCurrencyTextView secondAmountView, TextView subtitleText,
       PartLoadingErrorFullscreenBinding loadingError, DashboardSavingsView savingsView,
       FrameLayout contentFrame, LinearLayout bottomLayout, TextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.scrollView = scrollView;
      this.toolbar = toolbar;
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.divider = divider;
      this.copyText = copyText;
      this.amountView = amountView;
      this.titleText = titleText;
      this.secondAmountView = secondAmountView;
      this.subtitleText = subtitleText;
      this.loadingError = loadingError;
      this.savingsView = savingsView;
      this.contentFrame = contentFrame;
      this.bottomLayout = bottomLayout;
      this.footerText = footerText;
   }

   @NonNull
   public static ActivityTamInvestmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityTamInvestmentDetailBinding inflateWithComponent(
       @NonNull LayoutInflater inflater, @Nullable Object component) {
      // The layout is inflated with a null parent and attachToParent false, so the root comes back
      // detached and the caller must attach it. The cast holds only if the binding built for this
      // layout is this class or a subclass.
      return (ActivityTamInvestmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_investment_detail, null, false, component);
   }
}
