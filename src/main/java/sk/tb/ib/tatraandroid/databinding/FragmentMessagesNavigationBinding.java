/*
 * Holds references to a title text, a search view, a content frame and a tab layout, and inflates
 * their layout through data binding. The three-argument inflate fills in the default binding
 * component before calling the four-argument one. The fields are set once by the constructor from
 * what a subclass passes in.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class FragmentMessagesNavigationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed local fields
     */
    protected FragmentMessagesNavigationBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, SearchView searchView, FrameLayout contentFrame, TabLayout tabLayout) {
        // Must run before the fields are set; ViewDataBinding sizes its observer table from
        // localFieldCount, so the count has to cover every local field id a subclass observes.
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.searchView = searchView;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentMessagesNavigationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The default component is null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessagesNavigationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // viewGroup supplies layout params; the inflated layout is attached to it only when attachToRoot is
        // true
        return ViewDataBinding.inflateInternal(layoutInflater, 2131558799, viewGroup, attachToRoot, bindingComponent);
    }
}
