/*
 * Holds references to a detail screen's views and inflates its layout through data binding. The
 * first ten fields, among them the error include's binding, arrive from the subclass's slot array
 * through the constructor. The last seven are found by resource id on the root view inside the
 * constructor itself. Callers use one of the two inflate overloads and then read the fields; the
 * three-argument overload fills in the default binding component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ContextMenu;

/**
 * Abstract; the rebind logic and the handling of the included error layout's binding live in
 * FragmentLoanDetailBindingImpl.
 */
public abstract class FragmentLoanDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ContextMenu contextMenu;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Binding of the included error layout; the views inside it are reached through its own
     * fields.
     */
    @NonNull
    public final PartLoadingErrorFullscreenBinding errorPartBinding;
    @NonNull
    public final TextView amountText;

    // The rows that the loan detail fragment fills, found by id in the inflated layout.
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Like contentLayout, these are set by findViewById in the constructor, not from the slot
     * array.
     */
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final View changeNameButton;
    @NonNull
    public final LinearLayout headerGroupContainer;
    @NonNull
    public final LinearLayout requestsLayout;
    @NonNull
    public final TextView pendingRequestsCount;
    @NonNull
    public final LinearLayout groupsContainer;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed local fields; the subclass passes 1, for
     * the error include
     */
    protected FragmentLoanDetailBinding(Object bindingComponent, View view, int localFieldCount, ImageView iconImage, LinearLayout headerLayout, ContextMenu contextMenu, LinearLayout detailsLayout, LinearLayout footerLayout, TextView titleText, LinearLayout bodyLayout, TextView subtitleText, PartLoadingErrorFullscreenBinding errorPartBinding, TextView amountText) {
        // Must run first; the subclass passes 1, which sizes the observer table for local field 0
        // only.
        super(bindingComponent, view, localFieldCount);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.contextMenu = contextMenu;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.subtitleText = subtitleText;
        this.errorPartBinding = errorPartBinding;
        this.amountText = amountText;
        // view is the binding's root, and findViewById searches the whole tree under it depth
        // first, so each of these ids must be unique there or the first match is taken.
        this.contentLayout = view.findViewById(R.id.content_layout);
        this.nickNameText = view.findViewById(R.id.nick_name_text);
        this.changeNameButton = view.findViewById(R.id.change_name_button);
        this.headerGroupContainer = view.findViewById(R.id.header_group_container);
        this.requestsLayout = view.findViewById(R.id.requests_layout);
        this.pendingRequestsCount = view.findViewById(R.id.pending_requests_count);
        this.groupsContainer = view.findViewById(R.id.groups_container);
    }

    @NonNull
    public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was installed.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // viewGroup supplies layout params; the inflated layout is attached to it only when attachToRoot is
        // true
        return ViewDataBinding.inflateInternal(layoutInflater, 2131558792, viewGroup, attachToRoot, bindingComponent);
    }
}
