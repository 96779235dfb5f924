/*
 * Abstract binding base for a card-settings layout. It holds final references to a save button,
 * two child bindings, three linear layouts, three slider fields, a label and three copy text
 * views, set once by a subclass through the protected constructor. The static inflate methods
 * create the layout from a fixed layout resource through ViewDataBinding.inflateInternal and cast
 * the result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardSettingsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final sk.tb.ib.tatraandroid.databinding.ViewContinentPickerBinding continentPicker;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout buttonLayout;
    public final sk.tb.ib.tatraandroid.databinding.IncludeCardContactlessSettingBinding contactlessSetting;
    public final android.widget.LinearLayout footerLayout;
    public final sk.tb.ib.tatraandroid.view.tablet.SliderFieldView sliderOne;
    public final sk.tb.ib.tatraandroid.view.tablet.SliderFieldView sliderTwo;
    public final sk.tb.ib.tatraandroid.view.tablet.SliderFieldView sliderThree;
    public final android.widget.TextView labelText;
    public final sk.tb.ib.tatraandroid.view.CopyTextView copyTextOne;
    public final sk.tb.ib.tatraandroid.view.CopyTextView copyTextTwo;
    public final sk.tb.ib.tatraandroid.view.CopyTextView copyTextThree;

    /**
     * Fields may be null where the matching view is absent; the subclass passes null for
     * continentPicker when its slot is empty.
     */
    protected FragmentCardSettingsBinding(Object _bindingComponent, android.view.View __indentView, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton saveButton
        , sk.tb.ib.tatraandroid.databinding.ViewContinentPickerBinding continentPicker
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout buttonLayout
        , sk.tb.ib.tatraandroid.databinding.IncludeCardContactlessSettingBinding contactlessSetting
        , android.widget.LinearLayout footerLayout
        , sk.tb.ib.tatraandroid.view.tablet.SliderFieldView sliderOne
        , sk.tb.ib.tatraandroid.view.tablet.SliderFieldView sliderTwo
        , sk.tb.ib.tatraandroid.view.tablet.SliderFieldView sliderThree
        , android.widget.TextView labelText
        , sk.tb.ib.tatraandroid.view.CopyTextView copyTextOne
        , sk.tb.ib.tatraandroid.view.CopyTextView copyTextTwo
        , sk.tb.ib.tatraandroid.view.CopyTextView copyTextThree
    ) {
        // __indentView is the inflated root handed to ViewDataBinding, and _localFieldCount sizes
        // its table of observed fields; the subclass passes 1.
        super(_bindingComponent, __indentView, _localFieldCount);
        this.saveButton = saveButton;
        this.continentPicker = continentPicker;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.contactlessSetting = contactlessSetting;
        this.footerLayout = footerLayout;
        this.sliderOne = sliderOne;
        this.sliderTwo = sliderTwo;
        this.sliderThree = sliderThree;
        this.labelText = labelText;
        this.copyTextOne = copyTextOne;
        this.copyTextTwo = copyTextTwo;
        this.copyTextThree = copyTextThree;
    }
    /**
     * Supplies the component from DataBindingUtil.getDefaultComponent(). root and attachToRoot are forwarded
     * unchanged.
     */
    public static sk.tb.ib.tatraandroid.databinding.FragmentCardSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * As with LayoutInflater, when attachToRoot is false root only supplies layout parameters and
     * the new view is not added to it; component is passed on to the binding unchanged.
     */
    public static sk.tb.ib.tatraandroid.databinding.FragmentCardSettingsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on that layout resource producing this binding type; whatever
        // inflateInternal returns is handed back as is.
        return (sk.tb.ib.tatraandroid.databinding.FragmentCardSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131558743, root, attachToRoot, component);
    }
}
