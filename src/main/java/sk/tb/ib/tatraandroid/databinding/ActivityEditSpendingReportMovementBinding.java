/*
 * Holds final references to the views of the edit spending report movement layout and supplies
 * inflate methods. A subclass passes every view to the protected constructor, which stores each
 * argument in the field of the same name. All fields are plain views with no nested binding:
 * images, a button, text views, a switch, seven labelled radio buttons, six untyped views, a label
 * edit and several linear layouts.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.home.liteskin.overview.movements.RadioButtonWithLabel;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class ActivityEditSpendingReportMovementBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatButton button;
    public final TextView textView1;
    public final TextView textView2;
    public final ConstraintLayout constraintLayout;
    public final TextView textView3;
    /**
     * The platform android.widget.Switch type.
     */
    public final Switch switchControl;
    /**
     * Seven labelled radio buttons, radioButton1 to radioButton7; nothing in this class groups
     * them or enforces a single selection.
     */
    public final RadioButtonWithLabel radioButton1;
    public final RadioButtonWithLabel radioButton2;
    public final RadioButtonWithLabel radioButton3;
    public final RadioButtonWithLabel radioButton4;
    public final RadioButtonWithLabel radioButton5;
    public final RadioButtonWithLabel radioButton6;
    public final RadioButtonWithLabel radioButton7;
    public final ImageView imageView2;
    /**
     * Six references typed only as View.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    /**
     * Label edit field from the app's label_edit package.
     */
    public final LabelEditText labelEdit;
    public final LinearLayout linearLayout1;
    public final TextView textView4;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final ImageView imageView3;
    public final TextView textView5;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final TextView textView6;

    /**
     * localFieldCount goes to ViewDataBinding for observable-field bookkeeping; the remaining 32
     * arguments are assigned without checks, so a null passed in stays null.
     */
    protected ActivityEditSpendingReportMovementBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, AppCompatButton button, TextView textView1, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, Switch switchControl, RadioButtonWithLabel radioButton1, RadioButtonWithLabel radioButton2, RadioButtonWithLabel radioButton3, RadioButtonWithLabel radioButton4, RadioButtonWithLabel radioButton5, RadioButtonWithLabel radioButton6, RadioButtonWithLabel radioButton7, ImageView imageView2, View view1, View view2, View view3, View view4, View view5, View view6, LabelEditText labelEdit, LinearLayout linearLayout1, TextView textView4, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView3, TextView textView5, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView6) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.button = button;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.constraintLayout = constraintLayout;
        this.textView3 = textView3;
        this.switchControl = switchControl;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.imageView2 = imageView2;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.labelEdit = labelEdit;
        this.linearLayout1 = linearLayout1;
        this.textView4 = textView4;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.imageView3 = imageView3;
        this.textView5 = textView5;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView6 = textView6;
    }

    public static ActivityEditSpendingReportMovementBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditSpendingReportMovementBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (ActivityEditSpendingReportMovementBinding)inflateInternal(inflater, R.layout.activity_edit_spending_report_movement, null, false, component);
    }
}
