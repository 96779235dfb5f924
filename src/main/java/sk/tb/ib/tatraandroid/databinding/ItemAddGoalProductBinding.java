/*
 * Declares the data binding for a product row in the add-goal flow. It holds a checkbox, a titled
 * block with a type label, an amount view and three further value lines, plus layout helpers such
 * as a Guideline and a vertical separator. Thirteen public views are set once by a subclass
 * through the protected constructor. Both inflate overloads lead to
 * ViewDataBinding.inflateInternal with a single layout resource; the short one supplies the
 * default binding component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemAddGoalProductBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final View separatorVerticalView;

    @NonNull
    public final RowHolderLayout titleContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout titleViewContainer;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final AmountCurrencyTextView valueView;

    @NonNull
    public final TextView valueView1;

    @NonNull
    public final TextView valueView2;

    @NonNull
    public final TextView valueView3;

    /**
     * The thirteen view arguments come in the same order as the fields. valueView1, valueView2 and
     * valueView3 sit next to each other and are all TextView, so a swapped pair still compiles.
     */
    protected ItemAddGoalProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkboxView, LinearLayout content, LinearLayout contentContainer, Guideline guideline,
            View separatorVerticalView, RowHolderLayout titleContainer, TextView titleView,
            LinearLayout titleViewContainer, TextView typeView, AmountCurrencyTextView valueView, TextView valueView1,
            TextView valueView2, TextView valueView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxView = checkboxView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.guideline = guideline;
        this.separatorVerticalView = separatorVerticalView;
        this.titleContainer = titleContainer;
        this.titleView = titleView;
        this.titleViewContainer = titleViewContainer;
        this.typeView = typeView;
        this.valueView = valueView;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
    }

    @NonNull
    public static ItemAddGoalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() so callers without a component get
        // the library default.
        return ItemAddGoalProductBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ItemAddGoalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast requires inflateInternal to return a binding of this type for this layout. root
        // and attachToRoot are forwarded unchanged, and component may be null.
        return (ItemAddGoalProductBinding) ViewDataBinding.inflateInternal(inflater, 2131558915, root, attachToRoot, component);
    }
}
