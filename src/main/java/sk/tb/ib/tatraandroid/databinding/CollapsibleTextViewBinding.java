/*
 * Abstract data binding base that holds six view references for the CollapsibleTextView layout:
 * two TextViews, a divider View, an ImageButton and two LinearLayouts. A subclass finds the views
 * and passes them through the protected constructor, which stores them in public final fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CollapsibleTextViewBinding extends ViewDataBinding {

    public final TextView textLabel;
    public final View divider;
    public final ImageButton toggleButton;
    public final LinearLayout contentLayout;
    public final TextView hintText;
    public final LinearLayout headerLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the views must be given in this
     * parameter order, which differs from the field order.
     */
    protected CollapsibleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textLabel, View divider, ImageButton toggleButton, LinearLayout contentLayout, TextView hintText, LinearLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.divider = divider;
        this.toggleButton = toggleButton;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.headerLayout = headerLayout;
    }

}
