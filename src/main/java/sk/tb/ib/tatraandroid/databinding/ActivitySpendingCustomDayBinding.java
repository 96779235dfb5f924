/*
 * Declares the typed references of the spending custom day layout, including two included parts
 * (toolbar and loading error), and the factory that inflates it. A subclass supplies the views
 * from the mapBindings array, and the constructor stores each one once. The inflate methods go
 * through ViewDataBinding.inflateInternal, with or without an explicit component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class ActivitySpendingCustomDayBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbarBinding;
    public final LabelEditText amountInput;
    public final ImageView iconImage;
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;
    public final AppCompatButton saveButton;
    public final TatraFormattedTextView titleText;

    /**
     * The toolbar and loading error arguments are nested bindings. Their own views are reached
     * through those objects, not through fields here.
     */
    protected ActivitySpendingCustomDayBinding(Object _bindingComponent, View _root
        , int _localFieldCount, PartToolbarActivityBinding toolbarBinding, LabelEditText amountInput
        , ImageView iconImage, PartLoadingErrorFullscreenBinding loadingErrorBinding
        , AppCompatButton saveButton, TatraFormattedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.amountInput = amountInput;
        this.iconImage = iconImage;
        this.loadingErrorBinding = loadingErrorBinding;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }

    public static ActivitySpendingCustomDayBinding inflate(LayoutInflater inflater) {
        // Falls back to the component from DataBindingUtil.getDefaultComponent().
        return ActivitySpendingCustomDayBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpendingCustomDayBinding inflate(LayoutInflater inflater,
                                                           Object component) {
        // No parent is given and attachToParent is false, so the caller attaches the returned
        // root.
        return (ActivitySpendingCustomDayBinding) ViewDataBinding.inflateInternal(inflater, 2131558516, null, false,
                component);
    }
}
