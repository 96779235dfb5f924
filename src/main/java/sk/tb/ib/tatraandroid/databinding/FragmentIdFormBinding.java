/*
 * Holds typed references to one form layout's views and inflates that layout through the data
 * binding library. The layout has a toolbar include and a selector include, two buttons, a date
 * field, seven label-edit inputs each paired with a text view, a scroll view and a separator. This
 * abstract class only stores what its constructor is given; FragmentIdFormBindingImpl finds the
 * views, casts them and passes them here in a fixed order. Callers get an instance from inflate,
 * which routes to ViewDataBinding.inflateInternal, and then read the public final fields, each set
 * once in the constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.DateFieldView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Abstract so that the rebind hooks, dirty tracking and included-binding handling live in the Impl
 * subclass, while callers depend only on these fields.
 */
public abstract class FragmentIdFormBinding extends ViewDataBinding {
    /**
     * toolbarPartBinding and selectorPartBinding hold the bindings of included layouts, not views;
     * the views inside each include are reached through that binding's own fields.
     */
    @NonNull
    public final PartToolbarActivityBinding toolbarPartBinding;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DateFieldView dateField;
    /**
     * The constructor takes the label edits in the order third, first, seventh, sixth, second,
     * fourth, fifth, not by ordinal, so a new field has to be placed at the matching position in
     * both the parameter list and the Impl's cast list.
     */
    @NonNull
    public final LabelEditText thirdLabelEdit;
    @NonNull
    public final LabelEditText firstLabelEdit;
    @NonNull
    public final LabelEditText seventhLabelEdit;
    @NonNull
    public final LabelEditText sixthLabelEdit;
    @NonNull
    public final LabelEditText secondLabelEdit;
    @NonNull
    public final LabelEditText fourthLabelEdit;
    @NonNull
    public final LabelEditText fifthLabelEdit;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final IncludeSelectorLayoutBinding selectorPartBinding;
    @NonNull
    public final View separatorView;
    /**
     * The text views are passed in the order seventh, fourth, fifth, sixth, first, second, third,
     * which again differs from their names.
     */
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * the parameter order must match the cast list in the subclass constructor; localFieldCount goes to
     * ViewDataBinding as the number of observed local fields, which the subclass passes as 2
     */
    protected FragmentIdFormBinding(Object bindingComponent, View view, int localFieldCount, PartToolbarActivityBinding toolbarPartBinding, AppCompatButton secondaryButton, AppCompatButton primaryButton, LinearLayout contentLayout, DateFieldView dateField, LabelEditText thirdLabelEdit, LabelEditText firstLabelEdit, LabelEditText seventhLabelEdit, LabelEditText sixthLabelEdit, LabelEditText secondLabelEdit, LabelEditText fourthLabelEdit, LabelEditText fifthLabelEdit, ScrollView scrollView, IncludeSelectorLayoutBinding selectorPartBinding, View separatorView, TextView seventhTextView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        // ViewDataBinding sizes its table of observed local fields from localFieldCount, so the
        // count must be one more than the highest local field id the subclass uses: the Impl
        // handles ids 0 and 1 and passes 2.
        super(bindingComponent, view, localFieldCount);
        this.toolbarPartBinding = toolbarPartBinding;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.dateField = dateField;
        this.thirdLabelEdit = thirdLabelEdit;
        this.firstLabelEdit = firstLabelEdit;
        this.seventhLabelEdit = seventhLabelEdit;
        this.sixthLabelEdit = sixthLabelEdit;
        this.secondLabelEdit = secondLabelEdit;
        this.fourthLabelEdit = fourthLabelEdit;
        this.fifthLabelEdit = fifthLabelEdit;
        this.scrollView = scrollView;
        this.selectorPartBinding = selectorPartBinding;
        this.separatorView = separatorView;
        this.seventhTextView = seventhTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static FragmentIdFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The default component is whatever was installed with
        // DataBindingUtil.setDefaultComponent, and null if none was.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentIdFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToParent false, so the root gets no layout params from a
        // container and the caller must add it to the hierarchy.
        return ViewDataBinding.inflateInternal(layoutInflater, 2131558791, null, false, bindingComponent);
    }
}
