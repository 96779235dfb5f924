/*
 * Declares the address change screen binding, which exposes two radio buttons, a button and a text
 * view as final public fields and inflates its layout through ViewDataBinding.inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddressChangeBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView textView;

    protected FragmentAddressChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio2, AppCompatButton button2, TextView textView2, RadioButton secondRadio2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio2;
        this.button = button2;
        this.textView = textView2;
        this.secondRadio = secondRadio2;
    }

    public static FragmentAddressChangeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses DataBindingUtil's default component; container and attachToParent are passed
        // through unchanged.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddressChangeBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        // Inflates this screen's fixed layout and casts the result, so that layout must yield a
        // binding of this type.
        return (FragmentAddressChangeBinding) ViewDataBinding.inflateInternal(inflater, 2131558720, container, attachToParent, bindingComponent);
    }
}
