/*
 * Declares the abstract data-binding base for a layout with a scroll view, an included toolbar
 * binding, an amount view, title and empty texts, a view pager and two linear layouts. A concrete
 * subclass passes each view to the protected constructor, which stores it in a public final field
 * so callers reach views without lookups. The static inflate methods create instances through
 * ViewDataBinding.inflateInternal and hand the generated subclass back typed as this class.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class FragmentAccountDetailGraphBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;

    /**
     * The included toolbar is held as its own binding object rather than a view, and the concrete
     * subclass observes it as local field 0.
     */
    public final PartToolbarActivityBinding toolbarBinding;

    @NonNull
    public final AmountCurrencyTextView amountView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Only subclasses call this, and _localFieldCount tells ViewDataBinding how many observed
     * slots onFieldChange can report.
     */
    protected FragmentAccountDetailGraphBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final ScrollView scrollView,
            final PartToolbarActivityBinding toolbarBinding,
            final AmountCurrencyTextView amountView,
            final TextView titleText,
            final LinearLayout contentLayout,
            final ViewPager viewPager,
            final TextView emptyText,
            final LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
        this.amountView = amountView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static FragmentAccountDetailGraphBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        // Uses DataBindingUtil's default component, so inflate(inflater) behaves exactly like
        // inflate(inflater, DataBindingUtil.getDefaultComponent()).
        return FragmentAccountDetailGraphBinding.inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountDetailGraphBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final Object _bindingComponent
    ) {
        // Inflates the fixed layout resource with a null parent and no attaching, so the caller
        // must add the root to a container itself, and the returned ViewDataBinding is cast down
        // to this class.
        return (FragmentAccountDetailGraphBinding) ViewDataBinding.inflateInternal(inflater,
                2131558710, null, false, _bindingComponent);
    }
}
