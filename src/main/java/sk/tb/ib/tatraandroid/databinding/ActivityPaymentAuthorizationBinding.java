/*
 * Abstract data binding base for the layout R.layout.activity_payment_authorization. It exposes
 * two nested include bindings, toolbar and loading-error, next to twenty id-mapped views such as
 * buttons, several TatraTextViews, a ScrollView, a Switch and a RowHolderLayout. A generated
 * subclass supplies all of them through the protected constructor. The inflate overloads create
 * that subclass by inflating the layout without a parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public abstract class ActivityPaymentAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AmountCurrencyTextView amountCurrencyTextView;
    @NonNull
    public final TatraTextView firstTatraTextView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TatraTextView secondTatraTextView;
    @NonNull
    public final TatraTextView thirdTatraTextView;
    @NonNull
    public final CopyTextView copyTextView;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TatraTextView fourthTatraTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final RowHolderLayout rowHolderLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TatraTextView fifthTatraTextView;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final Switch switchView;
    @NonNull
    public final LinearLayout fourthLayout;

    /**
     * The order of parameters is the contract with the subclass, which casts a bindings slot for
     * each. Reordering a parameter here without changing the cast order there makes a
     * ClassCastException at construction, or silently swaps two views of the same type.
     */
    protected ActivityPaymentAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , PartLoadingErrorFullscreenBinding loadingErrorBinding
        , AppCompatButton button
        , AmountCurrencyTextView amountCurrencyTextView
        , TatraTextView firstTatraTextView
        , ConstraintLayout rootLayout
        , TatraTextView secondTatraTextView
        , TatraTextView thirdTatraTextView
        , CopyTextView copyTextView
        , AppCompatButton secondButton
        , ScrollView scrollView
        , TatraTextView fourthTatraTextView
        , TextView firstTextView
        , RowHolderLayout rowHolderLayout
        , View divider
        , TatraTextView fifthTatraTextView
        , LinearLayout thirdLayout
        , TextView secondTextView
        , Switch switchView
        , LinearLayout fourthLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.loadingErrorBinding = loadingErrorBinding;
        this.button = button;
        this.amountCurrencyTextView = amountCurrencyTextView;
        this.firstTatraTextView = firstTatraTextView;
        this.rootLayout = rootLayout;
        this.secondTatraTextView = secondTatraTextView;
        this.thirdTatraTextView = thirdTatraTextView;
        this.copyTextView = copyTextView;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
        this.fourthTatraTextView = fourthTatraTextView;
        this.firstTextView = firstTextView;
        this.rowHolderLayout = rowHolderLayout;
        this.divider = divider;
        this.fifthTatraTextView = fifthTatraTextView;
        this.thirdLayout = thirdLayout;
        this.secondTextView = secondTextView;
        this.switchView = switchView;
        this.fourthLayout = fourthLayout;
    }

    @NonNull
    public static ActivityPaymentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so attaching the root is left to the
        // caller.
        return ((ActivityPaymentAuthorizationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_authorization, null, false, bindingComponent));
    }

}
