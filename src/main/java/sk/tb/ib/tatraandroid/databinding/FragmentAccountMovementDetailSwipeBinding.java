/*
 * Declares the abstract data-binding base for a layout whose only exposed view is a ViewPager,
 * which the protected constructor stores in the public final pager field for subclasses to supply.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * @noinspection unused
 */
public abstract class FragmentAccountMovementDetailSwipeBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;

    protected FragmentAccountMovementDetailSwipeBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
}
