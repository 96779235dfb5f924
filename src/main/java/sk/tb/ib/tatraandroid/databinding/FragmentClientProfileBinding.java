/*
 * Abstract base for the client profile fragment's data binding. It holds twenty-one final view
 * references, set once by the protected constructor, which FragmentClientProfileBindingImpl calls
 * after locating the views in the inflated tree. The static inflate methods build the binding for
 * the layout through ViewDataBinding.inflateInternal and cast it to this type. Callers use the
 * public fields directly, and there are no variables or observable fields to set.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public abstract class FragmentClientProfileBinding extends ViewDataBinding {
    public final LinearLayout addressLayout;
    public final CopyTextView addressText;
    public final LinearLayout bottomLayout;
    public final CopyTextView cityText;
    public final CopyTextView countryText;
    public final View divider;
    public final CopyTextView extraText;
    public final TatraTextView formattedText;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final CopyTextView nameText;
    public final CopyTextView phoneText;
    public final LinearLayout rowHolder;
    public final RowHolderLayout sectionLayout;
    public final LinearLayout subRowHolder;
    public final CopyTextView surnameText;
    public final SwitchCompat switchView;
    public final LinearLayout topLayout;
    public final CopyTextView zipText;

    /**
     * Parameter order is not the field declaration order, and eight parameters are CopyTextView,
     * five LinearLayout and four TextView, so passing two of the same type in swapped order
     * compiles silently. Subclasses must match this exact sequence.
     */
    protected FragmentClientProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, LinearLayout addressLayout, SwitchCompat switchView, LinearLayout bottomLayout, LinearLayout rowHolder, CopyTextView nameText, CopyTextView surnameText, LinearLayout subRowHolder, CopyTextView phoneText, CopyTextView addressText, CopyTextView cityText, CopyTextView zipText, View divider, RowHolderLayout sectionLayout, TatraTextView formattedText, TextView labelOne, TextView labelTwo, CopyTextView countryText, TextView labelThree, TextView labelFour, CopyTextView extraText) {
        // The local field count tells ViewDataBinding how many observed fields to track; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.addressLayout = addressLayout;
        this.switchView = switchView;
        this.bottomLayout = bottomLayout;
        this.rowHolder = rowHolder;
        this.nameText = nameText;
        this.surnameText = surnameText;
        this.subRowHolder = subRowHolder;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.zipText = zipText;
        this.divider = divider;
        this.sectionLayout = sectionLayout;
        this.formattedText = formattedText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.countryText = countryText;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.extraText = extraText;
    }

    public static FragmentClientProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through as Object; the cast assumes inflateInternal builds a
     * FragmentClientProfileBinding for this layout id.
     */
    public static FragmentClientProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (FragmentClientProfileBinding) ViewDataBinding.inflateInternal(inflater, 2131558754, parent, attachToParent, component);
    }
}
