/*
 * Declares the account settings screen binding, which holds a toolbar child binding, a button, a
 * label edit field and a text view as final public fields and inflates its layout without a
 * parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final LabelEditText labelEditText;
    public final TextView textView;
    public final PartToolbarActivityBinding toolbarPart;

    protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, PartToolbarActivityBinding toolbarPart2, AppCompatButton button2, LabelEditText labelEditText2, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarPart = toolbarPart2;
        this.button = button2;
        this.labelEditText = labelEditText2;
        this.textView = textView2;
    }

    public static FragmentAccountSettingsBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountSettingsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null container and attachToParent false, so the returned root is detached and
        // the caller must add it to a view hierarchy.
        return (FragmentAccountSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131558717, null, false, bindingComponent);
    }
}
