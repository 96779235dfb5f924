/*
 * Declares the views and nested bindings of the account-detail screen as final fields, and
 * provides inflate methods that build the binding from the layout resource. Plain views sit beside
 * bindings for included layouts. The plain views include amount texts, CopyTextView identifier
 * texts, a balance chart, a savings view and dividers. The included layouts are the toolbar,
 * beneficiaries widget, account-detail block, savings fragment and a fullscreen loading-error
 * part, plus two optional widget bindings. The concrete subclass locates each piece in the
 * inflated tree and passes them all, by position, to the protected constructor. That constructor
 * forwards the component, root and observed-field count to ViewDataBinding before it stores each
 * reference.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.dashboard.savings.DashboardSavingsView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

public abstract class ActivityAccountDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AmountCurrencyTextView availableAmount;

    @NonNull
    public final TextView availableLabel;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final AmountCurrencyTextView bookedAmount;

    @NonNull
    public final TextView bookedLabel;

    @NonNull
    public final LinearLayout bookedRow;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final CopyTextView accountNumberText;

    @NonNull
    public final AmountCurrencyTextView creditLimitAmount;

    @NonNull
    public final LinearLayout creditLimitRow;

    @NonNull
    public final CopyTextView ibanText;

    @NonNull
    public final AmountCurrencyTextView interestAmount;

    @NonNull
    public final LinearLayout interestRow;

    @NonNull
    public final AmountCurrencyTextView savingsAmount;

    @NonNull
    public final DashboardSavingsView savingsView;

    @NonNull
    public final LinearLayout savingsRow;

    @NonNull
    public final FrameLayout savingsContainer;

    @NonNull
    public final CopyTextView swiftText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final CopyTextView noteText;

    @NonNull
    public final LinearLayout noteRow;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TatraLineChartView balanceChart;

    @NonNull
    public final LinearLayout chartLayout;

    /**
     * Each included-layout binding is an object of its own. ActivityAccountDetailBindingImpl
     * registers each one as contained and forwards invalidation, the lifecycle owner and execution
     * to it.
     */
    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    @NonNull
    public final PartBeneficiariesWidgetBinding beneficiariesBinding;

    /**
     * Nullable, unlike the other nested bindings: the subclass passes null when the layout has no
     * view in this binding's slot, so callers must check before use.
     */
    @Nullable
    public final BluePlanetWidgetBinding bluePlanetBinding;

    /**
     * Holds the nested AccountDetailAccBinding, so its views are reached as
     * accountDetailBinding.availableAmount and so on. These are separate from this class's own
     * availableAmount.
     */
    @NonNull
    public final AccountDetailAccBinding accountDetailBinding;

    @NonNull
    public final FragmentAccountDetailSavingBinding savingBinding;

    @NonNull
    public final ContextMenu contextMenu;

    @NonNull
    public final View dividerView;

    /**
     * Typed as TextView, unlike the View-typed divider fields.
     */
    @NonNull
    public final TextView dividerTwoView;

    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

    @NonNull
    public final TextView errorText;

    /**
     * Nullable for the same reason as bluePlanetBinding, so check it before use.
     */
    @Nullable
    public final WidgetRewardProgramBinding rewardProgramBinding;

    protected ActivityAccountDetailBinding(
            @Nullable final Object bindingComponent,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final CopyTextView ibanText,
            @NonNull final TextView titleText,
            @NonNull final CardView headerCard,
            @NonNull final TatraLineChartView balanceChart,
            @NonNull final LinearLayout chartLayout,
            @NonNull final CopyTextView accountNumberText,
            @NonNull final AmountCurrencyTextView availableAmount,
            @NonNull final TextView availableLabel,
            @NonNull final CopyTextView swiftText,
            @NonNull final TextView bookedLabel,
            @NonNull final AmountCurrencyTextView bookedAmount,
            @NonNull final LinearLayout bookedRow,
            @NonNull final CopyTextView noteText,
            @NonNull final LinearLayout noteRow,
            @NonNull final AmountCurrencyTextView creditLimitAmount,
            @NonNull final LinearLayout creditLimitRow,
            @NonNull final AmountCurrencyTextView interestAmount,
            @NonNull final LinearLayout interestRow,
            @NonNull final PartToolbarActivityBinding toolbarBinding,
            @NonNull final PartBeneficiariesWidgetBinding beneficiariesBinding,
            @Nullable final BluePlanetWidgetBinding bluePlanetBinding,
            @NonNull final LinearLayout contentRow,
            @NonNull final LinearLayout actionRow,
            @NonNull final LinearLayout infoRow,
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AccountDetailAccBinding accountDetailBinding,
            @NonNull final FragmentAccountDetailSavingBinding savingBinding,
            @NonNull final ContextMenu contextMenu,
            @NonNull final View dividerView,
            @NonNull final TextView dividerTwoView,
            @NonNull final PartLoadingErrorFullscreenBinding loadingErrorBinding,
            @NonNull final TextView errorText,
            @Nullable final WidgetRewardProgramBinding rewardProgramBinding,
            @NonNull final NestedScrollView scrollView,
            @NonNull final View topDividerView,
            @NonNull final View bottomDividerView,
            @NonNull final LinearLayout savingsRow,
            @NonNull final AmountCurrencyTextView savingsAmount,
            @NonNull final DashboardSavingsView savingsView,
            @NonNull final FrameLayout savingsContainer,
            @NonNull final TextView  footerText,
            @NonNull final TextView helpText
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields. The subclass passes 5,
        // one per local field id that its onFieldChange handles.
        super(bindingComponent, root, localFieldCount);
        this.ibanText = ibanText;
        this.titleText = titleText;
        this.headerCard = headerCard;
        this.balanceChart = balanceChart;
        this.chartLayout = chartLayout;
        this.accountNumberText = accountNumberText;
        this.availableAmount = availableAmount;
        this.availableLabel = availableLabel;
        this.swiftText = swiftText;
        this.bookedLabel = bookedLabel;
        this.bookedAmount = bookedAmount;
        this.bookedRow = bookedRow;
        this.noteText = noteText;
        this.noteRow = noteRow;
        this.creditLimitAmount = creditLimitAmount;
        this.creditLimitRow = creditLimitRow;
        this.interestAmount = interestAmount;
        this.interestRow = interestRow;
        this.toolbarBinding = toolbarBinding;
        this.beneficiariesBinding = beneficiariesBinding;
        this.bluePlanetBinding = bluePlanetBinding;
        this.contentRow = contentRow;
        this.actionRow = actionRow;
        this.infoRow = infoRow;
        this.rootLayout = rootLayout;
        this.accountDetailBinding = accountDetailBinding;
        this.savingBinding = savingBinding;
        this.contextMenu = contextMenu;
        this.dividerView = dividerView;
        this.dividerTwoView = dividerTwoView;
        this.loadingErrorBinding = loadingErrorBinding;
        this.errorText = errorText;
        this.rewardProgramBinding = rewardProgramBinding;
        this.scrollView = scrollView;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        this.savingsRow = savingsRow;
        this.savingsAmount = savingsAmount;
        this.savingsView = savingsView;
        this.savingsContainer = savingsContainer;
        this.footerText = footerText;
        this.helpText = helpText;
    }
    /**
     * Uses the default binding component from DataBindingUtil, which is null unless the app has
     * set one.
     */
    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return ActivityAccountDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates the layout resource with no parent and attachToParent false, so the returned
        // root is detached and the caller must add it or set it as content. The cast holds only if
        // the layout's generated binding class extends this one.
        return (ActivityAccountDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558430, null, false, bindingComponent);
    }
}
