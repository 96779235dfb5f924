/*
 * Abstract data binding base for the layout R.layout.activity_overdraft. It holds public final
 * references to the toolbar include and the layout's id-mapped views, which a generated subclass
 * hands in through the protected constructor. The static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal with no parent. The library then returns the concrete
 * subclass instance, which is cast back to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class ActivityOverdraftBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout rather than a plain view; the subclass
     * drives its rebinds.
     */
    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final AmountCurrencyTextView amountCurrencyTextView;
    @NonNull
    public final CopyTextView copyTextView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters arrive in this order, not field order: amountCurrencyTextView is declared fifth
     * but passed eighth, and thirdLayout and button swap places. A subclass must match positions
     * here. _localFieldCount sizes the library's table of observed fields.
     */
    protected ActivityOverdraftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , ImageView imageView
        , TextView firstTextView
        , TextView secondTextView
        , CopyTextView copyTextView
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , AmountCurrencyTextView amountCurrencyTextView
        , AppCompatButton button
        , LinearLayout thirdLayout
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.copyTextView = copyTextView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.amountCurrencyTextView = amountCurrencyTextView;
        this.button = button;
        this.thirdLayout = thirdLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityOverdraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOverdraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent null and attachToParent false, so the caller must attach the returned root view
        // itself.
        return ((ActivityOverdraftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_overdraft, null, false, bindingComponent));
    }

}
