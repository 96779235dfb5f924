/*
 * Declares the data binding for a goal offer row in the add-goal dialog. It holds a checkbox,
 * icon, title and subtitle, a LabelEditText input, and the Barrier and Guideline that position
 * them in the ConstraintLayout container. The fields are final and set once through the protected
 * constructor by a subclass. The inflate overloads differ only in the binding component: the short
 * form uses DataBindingUtil.getDefaultComponent, and both reach inflateInternal with one layout
 * resource.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class ItemAddGoalDialogOfferBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LabelEditText bottomInputView;

    @NonNull
    public final CheckBox checkboxView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Guideline separatorGuideline;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Arguments follow the fields in alphabetical order, so a subclass must match each view to its
     * position. For example, the seventh view argument is subtitleView and the eighth is
     * titleView, both TextView, so swapping them still compiles.
     */
    protected ItemAddGoalDialogOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, LabelEditText bottomInputView, CheckBox checkboxView, ConstraintLayout container,
            ImageView iconView, Guideline separatorGuideline, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bottomInputView = bottomInputView;
        this.checkboxView = checkboxView;
        this.container = container;
        this.iconView = iconView;
        this.separatorGuideline = separatorGuideline;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemAddGoalDialogOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ItemAddGoalDialogOfferBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ItemAddGoalDialogOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemAddGoalDialogOfferBinding) ViewDataBinding.inflateInternal(inflater, 2131558914, root, attachToRoot, component);
    }
}
