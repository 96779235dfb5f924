/*
 * Gives typed access to a form layout with a label edit field, a value selector and a submit
 * button inside a scroll view, plus an included fullscreen loading-error binding. The inflate
 * methods inflate the fixed layout id through ViewDataBinding.inflateInternal, and a subclass
 * constructor passes the views positionally into final fields that are set once.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class FragmentCcAutopaymentCreateEditBinding extends ViewDataBinding {
    public final LabelEditText amountEdit;
    public final LinearLayout formLayout;
    /**
     * Included binding that the subclass registers as contained, so it is invalidated, observed
     * and rebound together with this one.
     */
    public final PartLoadingErrorFullscreenBinding errorBinding;
    public final TextView headerText;
    public final AppCompatButton submitButton;
    public final TatraTextView titleView;
    public final TextView footerText;
    public final ValueSelectorView valueSelector;
    public final ScrollView scrollContainer;

    /**
     * Argument order differs from field order, so a subclass must pass the views in exactly this
     * sequence.
     */
    protected FragmentCcAutopaymentCreateEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TatraTextView titleView, LabelEditText amountEdit, ValueSelectorView valueSelector, AppCompatButton submitButton, ScrollView scrollContainer, LinearLayout formLayout, PartLoadingErrorFullscreenBinding errorBinding, TextView headerText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.amountEdit = amountEdit;
        this.valueSelector = valueSelector;
        this.submitButton = submitButton;
        this.scrollContainer = scrollContainer;
        this.formLayout = formLayout;
        this.errorBinding = errorBinding;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
     */
    public static FragmentCcAutopaymentCreateEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout id 2131558751 and passes the given component through to the binding.
     */
    public static FragmentCcAutopaymentCreateEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558751, root, attachToRoot, component);
    }
}
