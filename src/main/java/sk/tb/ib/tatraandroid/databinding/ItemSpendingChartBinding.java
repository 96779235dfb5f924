/*
 * Declares the typed views of the spending chart card. These are the chart and its container, a
 * legend, header texts with left and right icons, and amount and percentage texts. They also
 * include layouts for values, difference, categories, other categories and the footer, two nested
 * bindings and a loading view. A concrete subclass passes every reference to the constructor once,
 * and the public final fields let callers reach the views directly. No inflate method is declared
 * here, so instances come only from a subclass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChart;
import sk.tb.ib.tatraandroid.view.AccurateWidthTextView;

public abstract class ItemSpendingChartBinding extends ViewDataBinding {
    /**
     * AccurateWidthTextView is used for the amount and the percentage, while the other labels are
     * plain TextViews.
     */
    public final AccurateWidthTextView amountText;
    public final LinearLayout chartContainer;
    /**
     * The app's chart view; this class only holds the reference and sets no data on it.
     */
    public final SpendingReportChart spendingChart;
    public final LinearLayout legendLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout valuesLayout;
    public final TextView labelText;
    public final LinearLayout differenceLayout;
    /**
     * Nested binding for the difference row, whose own views are reached through it rather than
     * through fields of this class.
     */
    public final ItemSpendingIncomeExpensesDifferenceBinding differenceBinding;
    public final FrameLayout startFrame;
    public final FrameLayout endFrame;
    public final AccurateWidthTextView percentText;
    public final LinearLayout categoriesLayout;
    public final LinearLayout otherLayout;
    /**
     * Nested binding for the header of the other-categories section.
     */
    public final ItemSpendingOtherCategoriesHeaderBinding otherCategoriesHeaderBinding;
    public final LinearLayout footerLayout;
    public final TextView notAllProductsText;
    public final TextView cardsOfflineText;
    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final View chartLoading;
    /**
     * Parameters follow the same order as the field declarations, and a subclass must pass all 23
     * in this order. _localFieldCount sizes the superclass's table of observed fields.
     */
    protected ItemSpendingChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AccurateWidthTextView amountText, LinearLayout chartContainer, SpendingReportChart spendingChart
        , LinearLayout legendLayout, ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon
        , TextView titleText, TextView subtitleText, LinearLayout valuesLayout, TextView labelText
        , LinearLayout differenceLayout, ItemSpendingIncomeExpensesDifferenceBinding differenceBinding
        , FrameLayout startFrame, FrameLayout endFrame, AccurateWidthTextView percentText
        , LinearLayout categoriesLayout, LinearLayout otherLayout
        , ItemSpendingOtherCategoriesHeaderBinding otherCategoriesHeaderBinding, LinearLayout footerLayout
        , TextView notAllProductsText, TextView cardsOfflineText, View chartLoading) {
        // Must run first; the assignments below only store references and do not touch the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.chartContainer = chartContainer;
        this.spendingChart = spendingChart;
        this.legendLayout = legendLayout;
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valuesLayout = valuesLayout;
        this.labelText = labelText;
        this.differenceLayout = differenceLayout;
        this.differenceBinding = differenceBinding;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.percentText = percentText;
        this.categoriesLayout = categoriesLayout;
        this.otherLayout = otherLayout;
        this.otherCategoriesHeaderBinding = otherCategoriesHeaderBinding;
        this.footerLayout = footerLayout;
        this.notAllProductsText = notAllProductsText;
        this.cardsOfflineText = cardsOfflineText;
        this.chartLoading = chartLoading;
    }


}
