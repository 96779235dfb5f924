/*
 * Abstract binding base for a show-PIN card layout, holding final references to a button, an image
 * and three text views that a subclass sets once through the protected constructor. The static
 * inflate methods inflate a fixed layout resource via ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardShowPinBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton pinButton;
    public final android.widget.ImageView pinImage;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelThree;

    protected FragmentCardShowPinBinding(Object _bindingComponent, android.view.View __indentView, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton pinButton
        , android.widget.ImageView pinImage
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
    ) {
        // The subclass passes a field count of 0, since it tracks no child bindings or
        // observables.
        super(_bindingComponent, __indentView, _localFieldCount);
        this.pinButton = pinButton;
        this.pinImage = pinImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
    /**
     * Supplies the component from DataBindingUtil.getDefaultComponent(). The other arguments pass through unchanged.
     */
    public static sk.tb.ib.tatraandroid.databinding.FragmentCardShowPinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static sk.tb.ib.tatraandroid.databinding.FragmentCardShowPinBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that layout resource maps to this binding type; root and attachToRoot
        // follow LayoutInflater rules, so with attachToRoot false the view is not added to root.
        return (sk.tb.ib.tatraandroid.databinding.FragmentCardShowPinBinding) ViewDataBinding.inflateInternal(inflater, 2131558744, root, attachToRoot, component);
    }
}
