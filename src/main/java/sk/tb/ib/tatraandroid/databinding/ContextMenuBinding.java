/*
 * Abstract data binding base for the context_menu layout that holds six views: three
 * LinearLayouts, an ImageView, a TextView and the ConstraintLayout root. Callers get an instance
 * through the inflate overloads, which go through ViewDataBinding.inflateInternal. That call
 * creates the subclass registered for the layout, and its constructor fills these fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ContextMenuBinding extends ViewDataBinding {

    public final LinearLayout menuLayout;
    public final ImageView menuIcon;
    public final TextView menuTitle;
    public final LinearLayout menuItemsLayout;
    public final LinearLayout menuFooterLayout;
    public final ConstraintLayout rootLayout;

    /**
     * The views must be given in this parameter order; rootLayout is last.
     */
    protected ContextMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout menuLayout, ImageView menuIcon, TextView menuTitle, LinearLayout menuItemsLayout, LinearLayout menuFooterLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuLayout = menuLayout;
        this.menuIcon = menuIcon;
        this.menuTitle = menuTitle;
        this.menuItemsLayout = menuItemsLayout;
        this.menuFooterLayout = menuFooterLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ContextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return ContextMenuBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.context_menu maps to a ContextMenuBinding subclass;
        // attachToRoot is passed straight through here, whereas the view bindings above attach by
        // hand.
        return (ContextMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.context_menu, root, attachToRoot, bindingComponent);
    }
}
