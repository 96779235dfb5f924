/*
 * Declares the typed view references of the spending-categories item, which a concrete subclass
 * fills once at construction. These are plain layouts and text views, a tab layout, and four
 * nested bindings for empty and loading-error parts. The fields are public and final, so callers
 * read them directly and they never change after the constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ItemSpendingCategoriesBinding extends ViewDataBinding {
    /**
     * Nested bindings keep their own views and dirty state, and the subclass forwards its
     * invalidate, pending-check and execute steps to them.
     */
    public final PartEmptyNewBinding categoriesEmpty;
    public final LinearLayout categoriesContainer;
    public final PartEmptyNewBinding expensesEmpty;
    public final LinearLayout expensesContainer;
    public final PartLoadingErrorPartialBinding errorState;
    public final TextView amountText;
    public final TextView currencyText;
    public final LinearLayout listLayout;
    public final TextView titleText;
    public final LinearLayout footerLayout;
    public final TextView subtitleText;
    public final PartLoadingErrorPartialBinding errorStateSecond;
    public final TabLayout tabLayout;
    /**
     * The parameter order differs from the field order; for example, expensesEmpty is declared
     * third but passed eleventh, so subclasses must supply arguments by this position.
     * _localFieldCount sizes the superclass's table of observed fields.
     */
    protected ItemSpendingCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartEmptyNewBinding categoriesEmpty, LinearLayout categoriesContainer, LinearLayout expensesContainer
        , PartLoadingErrorPartialBinding errorState, TextView amountText, LinearLayout listLayout
        , TextView titleText, TextView currencyText, TabLayout tabLayout, LinearLayout footerLayout
        , PartEmptyNewBinding expensesEmpty, PartLoadingErrorPartialBinding errorStateSecond
        , TextView subtitleText) {
        // Must run before the assignments, which only store references and do not touch the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesEmpty = categoriesEmpty;
        this.categoriesContainer = categoriesContainer;
        this.expensesContainer = expensesContainer;
        this.errorState = errorState;
        this.amountText = amountText;
        this.listLayout = listLayout;
        this.titleText = titleText;
        this.currencyText = currencyText;
        this.tabLayout = tabLayout;
        this.footerLayout = footerLayout;
        this.expensesEmpty = expensesEmpty;
        this.errorStateSecond = errorStateSecond;
        this.subtitleText = subtitleText;
    }

}
