/*
 * Declares the typed references of the spending report category create layout and the factory that
 * inflates it. The layout includes a toolbar part, stored as a nested binding, next to its views
 * and containers. The constructor stores each reference once from what a subclass took out of the
 * mapBindings array, and both inflate methods go through ViewDataBinding.inflateInternal with the
 * same layout id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class ActivitySpendingReportCategoryCreateBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbarBinding;
    public final ImageView iconImage;
    public final LabelEditText nameInput;
    public final LabelEditText descriptionInput;
    public final TextView labelText;
    public final AppCompatButton saveButton;
    public final ImageView colorIcon;
    public final TextView hintText;
    public final ConstraintLayout rootLayout;
    public final LinearLayout buttonContainer;

    /**
     * toolbarBinding is a nested binding, not a view. The other arguments are views stored exactly
     * as passed, and the slot-to-field order is set by the subclass constructor.
     */
    protected ActivitySpendingReportCategoryCreateBinding(Object _bindingComponent, View _root
        , int _localFieldCount, PartToolbarActivityBinding toolbarBinding, ImageView iconImage
        , LabelEditText nameInput, LabelEditText descriptionInput, TextView labelText
        , AppCompatButton saveButton, ImageView colorIcon, TextView hintText
        , ConstraintLayout rootLayout, LinearLayout buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.iconImage = iconImage;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.labelText = labelText;
        this.saveButton = saveButton;
        this.colorIcon = colorIcon;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.buttonContainer = buttonContainer;
    }

    public static ActivitySpendingReportCategoryCreateBinding inflate(
            LayoutInflater inflater) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return ActivitySpendingReportCategoryCreateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpendingReportCategoryCreateBinding inflate(
            LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must attach the
        // returned root view.
        return (ActivitySpendingReportCategoryCreateBinding) ViewDataBinding.inflateInternal(inflater, 2131558517, null,
                false, component);
    }
}
