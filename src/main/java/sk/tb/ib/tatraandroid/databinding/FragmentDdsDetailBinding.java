/*
 * Gives typed access to the views of an already built detail screen: balance, unit value and
 * blocked amounts, a context menu, a line chart, a progress bar, constraint Groups and many row
 * containers. Unlike the sibling bindings it offers only bind and getRoot, so the caller inflates
 * the layout and passes in its root. bind runs 32 child lookups in a fixed order and builds the
 * object only if all succeed. The first missing view stops the search with a NullPointerException
 * naming its id. Several fields come from ids with different names, so changes to the layout have
 * to be matched against the lookups in bind, not against the field names.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

import strings.E;

public final class FragmentDdsDetailBinding implements ViewBinding {
  /**
   * Root given to bind. It is a FrameLayout because bind casts it, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmountCurrencyTextView ddsBalance;

  @NonNull
  public final AmountCurrencyTextView ddsBlockedAmount;

  @NonNull
  public final AmountCurrencyTextView ddsCurrencyUnitValue;

  /**
   * Typed as ContextMenu from sk.tb.ib.tatraandroid.view, not android.view.ContextMenu. The view
   * under dds_detail_menu must be of that class.
   */
  @NonNull
  public final ContextMenu ddsDetailMenu;

  @NonNull
  public final TextView ddsUnitValue;

  @NonNull
  public final AmountCurrencyTextView ddsUsableBalance;

  @NonNull
  public final TextView ddsValidUntil;

  @NonNull
  public final LinearLayout lFundDetail;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references, so a whole
   * section can be shown or hidden with one call instead of one call per view.
   */
  @NonNull
  public final Group mDdsSellLimitGroup;

  @NonNull
  public final Group mFundDetailGroup;

  /**
   * Filled from the id mlDdsSellLimit, which starts with a lower-case l, while the field name uses
   * a capital L.
   */
  @NonNull
  public final LinearLayout mLDdsSellLimit;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final Group mTypeFundGroup;

  @NonNull
  public final TextView mTypeFundText;

  @NonNull
  public final LinearLayout mlInfoDeposit;

  @NonNull
  public final TextView tvDdsLimitAmount;

  /**
   * Typed as plain View and filled from the id line, so only View methods are available. The name
   * does not match the id it comes from.
   */
  @NonNull
  public final View tvDetailInfo;

  @NonNull
  public final TatraLineChartView tvLineChartView;

  @NonNull
  public final ConstraintLayout tvStatusBarContainer;

  @NonNull
  public final LinearLayout tvStatusBarContainerDdsContract;

  /**
   * Filled from the id llIprDdsAmount, which is also bound by FragmentDdsDetailGraphBinding.
   * Renaming that id affects both bindings.
   */
  @NonNull
  public final LinearLayout tvStatusBarContainerDdsContractTextView;

  @NonNull
  public final LinearLayout tvStatusBarContainerDdsTransactionDetails;

  /**
   * Filled from the id llValidUntil, which FragmentDdsDetailGraphBinding also binds under its own
   * field of that name.
   */
  @NonNull
  public final LinearLayout tvStatusBarContainerDdsTransactionDetailsTextView;

  @NonNull
  public final LinearLayout tvStatusBarContainerDdsTransactionDetailsTitle;

  @NonNull
  public final LinearLayout tvStatusBarContainerDdsTransactionDetailsTitleTextView;

  /**
   * Plain View filled from the id line2, which is also used by FragmentDdsDetailGraphBinding. The
   * field name does not follow the id.
   */
  @NonNull
  public final View tvTypeContractDate;

  @NonNull
  public final TextView tvTypeContractDateInvalidDate;

  /**
   * Typed as plain View, so any text or layout-specific calls need a cast by the caller.
   */
  @NonNull
  public final View tvTypeContractDateView;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final TextView vsIprDdsFundDetailContractTitleGoldInvestment;

  @NonNull
  public final AmountCurrencyTextView vsIprDdsFundDetailDpNumberGoldInvestment;

  @NonNull
  public final TextView vsIprDdsFundDetailDrawAt;

  /**
   * The arguments are positional, so the call at the end of bind must list them in exactly this
   * order. Many neighbours share a type, such as the runs of LinearLayout or TextView parameters,
   * so swapping two of them still compiles but puts views in the wrong fields.
   */
  private FragmentDdsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AmountCurrencyTextView ddsBalance,
      @NonNull AmountCurrencyTextView ddsBlockedAmount,
      @NonNull AmountCurrencyTextView ddsCurrencyUnitValue, @NonNull ContextMenu ddsDetailMenu,
      @NonNull TextView ddsUnitValue, @NonNull AmountCurrencyTextView ddsUsableBalance,
      @NonNull TextView ddsValidUntil, @NonNull LinearLayout lFundDetail,
      @NonNull Group mDdsSellLimitGroup, @NonNull Group mFundDetailGroup,
      @NonNull LinearLayout mLDdsSellLimit, @NonNull ProgressBar mProgressBar,
      @NonNull Group mTypeFundGroup, @NonNull TextView mTypeFundText,
      @NonNull LinearLayout mlInfoDeposit, @NonNull TextView tvDdsLimitAmount,
      @NonNull View tvDetailInfo, @NonNull TatraLineChartView tvLineChartView,
      @NonNull ConstraintLayout tvStatusBarContainer,
      @NonNull LinearLayout tvStatusBarContainerDdsContract,
      @NonNull LinearLayout tvStatusBarContainerDdsContractTextView,
      @NonNull LinearLayout tvStatusBarContainerDdsTransactionDetails,
      @NonNull LinearLayout tvStatusBarContainerDdsTransactionDetailsTextView,
      @NonNull LinearLayout tvStatusBarContainerDdsTransactionDetailsTitle,
      @NonNull LinearLayout tvStatusBarContainerDdsTransactionDetailsTitleTextView,
      @NonNull View tvTypeContractDate, @NonNull TextView tvTypeContractDateInvalidDate,
      @NonNull View tvTypeContractDateView, @NonNull FrameLayout viewContainer,
      @NonNull TextView vsIprDdsFundDetailContractTitleGoldInvestment,
      @NonNull AmountCurrencyTextView vsIprDdsFundDetailDpNumberGoldInvestment,
      @NonNull TextView vsIprDdsFundDetailDrawAt) {
    this.rootView = rootView;
    this.ddsBalance = ddsBalance;
    this.ddsBlockedAmount = ddsBlockedAmount;
    this.ddsCurrencyUnitValue = ddsCurrencyUnitValue;
    this.ddsDetailMenu = ddsDetailMenu;
    this.ddsUnitValue = ddsUnitValue;
    this.ddsUsableBalance = ddsUsableBalance;
    this.ddsValidUntil = ddsValidUntil;
    this.lFundDetail = lFundDetail;
    this.mDdsSellLimitGroup = mDdsSellLimitGroup;
    this.mFundDetailGroup = mFundDetailGroup;
    this.mLDdsSellLimit = mLDdsSellLimit;
    this.mProgressBar = mProgressBar;
    this.mTypeFundGroup = mTypeFundGroup;
    this.mTypeFundText = mTypeFundText;
    this.mlInfoDeposit = mlInfoDeposit;
    this.tvDdsLimitAmount = tvDdsLimitAmount;
    this.tvDetailInfo = tvDetailInfo;
    this.tvLineChartView = tvLineChartView;
    this.tvStatusBarContainer = tvStatusBarContainer;
    this.tvStatusBarContainerDdsContract = tvStatusBarContainerDdsContract;
    this.tvStatusBarContainerDdsContractTextView = tvStatusBarContainerDdsContractTextView;
    this.tvStatusBarContainerDdsTransactionDetails = tvStatusBarContainerDdsTransactionDetails;
    this.tvStatusBarContainerDdsTransactionDetailsTextView = tvStatusBarContainerDdsTransactionDetailsTextView;
    this.tvStatusBarContainerDdsTransactionDetailsTitle = tvStatusBarContainerDdsTransactionDetailsTitle;
    this.tvStatusBarContainerDdsTransactionDetailsTitleTextView = tvStatusBarContainerDdsTransactionDetailsTitleTextView;
    this.tvTypeContractDate = tvTypeContractDate;
    this.tvTypeContractDateInvalidDate = tvTypeContractDateInvalidDate;
    this.tvTypeContractDateView = tvTypeContractDateView;
    this.viewContainer = viewContainer;
    this.vsIprDdsFundDetailContractTitleGoldInvestment = vsIprDdsFundDetailContractTitleGoldInvestment;
    this.vsIprDdsFundDetailDpNumberGoldInvestment = vsIprDdsFundDetailDpNumberGoldInvestment;
    this.vsIprDdsFundDetailDrawAt = vsIprDdsFundDetailDrawAt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root has to be a FrameLayout, and every id below must resolve to a view of the declared
   * type somewhere beneath it. A missing view gives a NullPointerException, and a view of the
   * wrong class gives a ClassCastException on assignment.
   */
  @NonNull
  public static FragmentDdsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break from any check skips the return and lands on the throw. Because id is assigned
    // before each lookup, it names the view that failed. For example, if dds_detail_menu is
    // missing, the three amount lookups before it succeed and id is R.id.dds_detail_menu at the
    // break.
    missingId: {
      id = R.id.dds_balance;
      AmountCurrencyTextView ddsBalance = ViewBindings.findChildViewById(rootView, id);
      if (ddsBalance == null) {
        break missingId;
      }

      id = R.id.dds_blocked_amount;
      AmountCurrencyTextView ddsBlockedAmount = ViewBindings.findChildViewById(rootView, id);
      if (ddsBlockedAmount == null) {
        break missingId;
      }

      id = R.id.dds_currency_unit_value;
      AmountCurrencyTextView ddsCurrencyUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (ddsCurrencyUnitValue == null) {
        break missingId;
      }

      // The found view is cast to the app's ContextMenu class when it is assigned, so a layout
      // element of another class fails here.
      id = R.id.dds_detail_menu;
      ContextMenu ddsDetailMenu = ViewBindings.findChildViewById(rootView, id);
      if (ddsDetailMenu == null) {
        break missingId;
      }

      id = R.id.dds_unit_value;
      TextView ddsUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (ddsUnitValue == null) {
        break missingId;
      }

      id = R.id.dds_usable_balance;
      AmountCurrencyTextView ddsUsableBalance = ViewBindings.findChildViewById(rootView, id);
      if (ddsUsableBalance == null) {
        break missingId;
      }

      id = R.id.dds_valid_until;
      TextView ddsValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (ddsValidUntil == null) {
        break missingId;
      }

      id = R.id.lFundDetail;
      LinearLayout lFundDetail = ViewBindings.findChildViewById(rootView, id);
      if (lFundDetail == null) {
        break missingId;
      }

      // The three Group lookups find androidx.constraintlayout Group helpers, which exist only
      // when the layout places them inside a ConstraintLayout.
      id = R.id.mDdsSellLimitGroup;
      Group mDdsSellLimitGroup = ViewBindings.findChildViewById(rootView, id);
      if (mDdsSellLimitGroup == null) {
        break missingId;
      }

      id = R.id.mFundDetailGroup;
      Group mFundDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (mFundDetailGroup == null) {
        break missingId;
      }

      // The id mlDdsSellLimit differs in case from the field mLDdsSellLimit it fills.
      id = R.id.mlDdsSellLimit;
      LinearLayout mLDdsSellLimit = ViewBindings.findChildViewById(rootView, id);
      if (mLDdsSellLimit == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mTypeFundGroup;
      Group mTypeFundGroup = ViewBindings.findChildViewById(rootView, id);
      if (mTypeFundGroup == null) {
        break missingId;
      }

      id = R.id.mTypeFundText;
      TextView mTypeFundText = ViewBindings.findChildViewById(rootView, id);
      if (mTypeFundText == null) {
        break missingId;
      }

      id = R.id.mlInfoDeposit;
      LinearLayout mlInfoDeposit = ViewBindings.findChildViewById(rootView, id);
      if (mlInfoDeposit == null) {
        break missingId;
      }

      id = R.id.tvDdsLimitAmount;
      TextView tvDdsLimitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDdsLimitAmount == null) {
        break missingId;
      }

      // The id line fills tvDetailInfo. Searching the layout for tvDetailInfo will not find this
      // view.
      id = R.id.line;
      View tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tvLineChartView;
      TatraLineChartView tvLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (tvLineChartView == null) {
        break missingId;
      }

      id = R.id.tvStatusBarContainer;
      ConstraintLayout tvStatusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainer == null) {
        break missingId;
      }

      id = R.id.tvStatusBarContainerDdsContract;
      LinearLayout tvStatusBarContainerDdsContract = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainerDdsContract == null) {
        break missingId;
      }

      // The id llIprDdsAmount fills tvStatusBarContainerDdsContractTextView.
      id = R.id.llIprDdsAmount;
      LinearLayout tvStatusBarContainerDdsContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainerDdsContractTextView == null) {
        break missingId;
      }

      id = R.id.tvStatusBarContainerDdsTransactionDetails;
      LinearLayout tvStatusBarContainerDdsTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainerDdsTransactionDetails == null) {
        break missingId;
      }

      // The id llValidUntil fills tvStatusBarContainerDdsTransactionDetailsTextView.
      id = R.id.llValidUntil;
      LinearLayout tvStatusBarContainerDdsTransactionDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainerDdsTransactionDetailsTextView == null) {
        break missingId;
      }

      id = R.id.tvStatusBarContainerDdsTransactionDetailsTitle;
      LinearLayout tvStatusBarContainerDdsTransactionDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainerDdsTransactionDetailsTitle == null) {
        break missingId;
      }

      // The id uses an underscore before TextView, while the field drops it. The view is still a
      // LinearLayout, not a TextView.
      id = R.id.tvStatusBarContainerDdsTransactionDetailsTitle_TextView;
      LinearLayout tvStatusBarContainerDdsTransactionDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainerDdsTransactionDetailsTitleTextView == null) {
        break missingId;
      }

      // The id line2 fills tvTypeContractDate as a plain View.
      id = R.id.line2;
      View tvTypeContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContractDate == null) {
        break missingId;
      }

      id = R.id.tvTypeContractDateInvalidDate;
      TextView tvTypeContractDateInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContractDateInvalidDate == null) {
        break missingId;
      }

      id = R.id.tvTypeContractDateView;
      View tvTypeContractDateView = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContractDateView == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The underscore in the id becomes camel case in the field name.
      id = R.id.vsIprDdsFundDetailContractTitle_GoldInvestment;
      TextView vsIprDdsFundDetailContractTitleGoldInvestment = ViewBindings.findChildViewById(rootView, id);
      if (vsIprDdsFundDetailContractTitleGoldInvestment == null) {
        break missingId;
      }

      // The id spells DPNumber in capitals, while the field uses DpNumber.
      id = R.id.vsIprDdsFundDetailDPNumber_GoldInvestment;
      AmountCurrencyTextView vsIprDdsFundDetailDpNumberGoldInvestment = ViewBindings.findChildViewById(rootView, id);
      if (vsIprDdsFundDetailDpNumberGoldInvestment == null) {
        break missingId;
      }

      id = R.id.vsIprDdsFundDetailDrawAt;
      TextView vsIprDdsFundDetailDrawAt = ViewBindings.findChildViewById(rootView, id);
      if (vsIprDdsFundDetailDrawAt == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The FrameLayout cast is the last check, and the
      // argument order must follow the constructor.
      return new FragmentDdsDetailBinding((FrameLayout) rootView, ddsBalance, ddsBlockedAmount,
          ddsCurrencyUnitValue, ddsDetailMenu, ddsUnitValue, ddsUsableBalance, ddsValidUntil,
          lFundDetail, mDdsSellLimitGroup, mFundDetailGroup, mLDdsSellLimit, mProgressBar,
          mTypeFundGroup, mTypeFundText, mlInfoDeposit, tvDdsLimitAmount, tvDetailInfo,
          tvLineChartView, tvStatusBarContainer, tvStatusBarContainerDdsContract,
          tvStatusBarContainerDdsContractTextView, tvStatusBarContainerDdsTransactionDetails,
          tvStatusBarContainerDdsTransactionDetailsTextView,
          tvStatusBarContainerDdsTransactionDetailsTitle,
          tvStatusBarContainerDdsTransactionDetailsTitleTextView, tvTypeContractDate,
          tvTypeContractDateInvalidDate, tvTypeContractDateView, viewContainer,
          vsIprDdsFundDetailContractTitleGoldInvestment,
          vsIprDdsFundDetailDpNumberGoldInvestment, vsIprDdsFundDetailDrawAt);
    }
    // Turns the id left from the failed lookup into its full resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the missing view's resource name.
    throw new NullPointerException(E.a(24196).concat(missingId));
  }
}
