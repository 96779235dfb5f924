/*
 * Declares the view handles for an edit screen layout: an included toolbar binding, a title text,
 * an action button and a label edit field. It also inflates that layout into its concrete binding
 * subclass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class ActivityTamSavingEditBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbar;
    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final LabelEditText labelEditText;
    /**
     * Stores the handles the generated subclass supplies; _localFieldCount is the number of
     * observed children that subclass reports.
     */
    protected ActivityTamSavingEditBinding(Object _bindingComponent, View _root, int _localFieldCount, PartToolbarActivityBinding toolbar, TextView titleText, AppCompatButton actionButton, LabelEditText labelEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.labelEditText = labelEditText;
    }

    /**
     * Uses the DataBindingComponent set as default in DataBindingUtil.
     */
    public static ActivityTamSavingEditBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    public static ActivityTamSavingEditBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamSavingEditBinding)inflateInternal(inflater, 2131558543, null, false, bindingComponent);
    }
}
