/*
 * Declares the typed view holder for the activity_tam_open_investor_account layout. It has one
 * final public reference per view that code reaches by field instead of findViewById, plus two
 * nested bindings, toolbar and loadingErrorFullscreen, for the layouts included in it. Both
 * inflate methods end in ViewDataBinding.inflateInternal, and the result is cast to this type.
 * ActivityTamOpenInvestorAccountBindingImpl is the subclass whose constructor finds every view in
 * the inflated tree and hands it to the protected constructor here, which only stores it. The
 * fields are therefore set once and never change, and the class holds no layout variables or state
 * of its own.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Abstract, so only a subclass that has already located the views can create it; it exposes the
 * views but runs no binding logic itself.
 */
public abstract class ActivityTamOpenInvestorAccountBinding extends ViewDataBinding {
    /**
     * A binding of the included toolbar layout rather than a plain View, so the toolbar's own
     * views are reached through its fields; the subclass registers it as a contained binding so
     * its rebinds follow this one.
     */
    @NonNull
    public final PartToolbarActivityBinding toolbar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout layoutA;

    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final LabelEditText labelEdit1;

    @NonNull
    public final ValueSelectorView valueSelector1;

    @NonNull
    public final LabelEditText labelEdit2;

    @NonNull
    public final ValueSelectorView valueSelector2;

    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final ValueSelectorView valueSelector3;

    @NonNull
    public final ConstraintLayout layoutC;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final ConstraintLayout layoutD;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ValueSelectorView valueSelector4;

    @NonNull
    public final LabelEditText labelEdit3;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final View divider4;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final Switch switch1;

    @NonNull
    public final ConstraintLayout layoutE;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout layoutF;

    @NonNull
    public final View divider10;

    @NonNull
    public final View divider11;

    @NonNull
    public final View divider12;

    @NonNull
    public final View divider13;

    @NonNull
    public final Switch switch2;

    /**
     * Filled from binding slot 3, the first slot after the root (0) and the two includes (1 and 2)
     * in the subclass's map.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Nested binding of the included full-screen loading/error layout; like toolbar it is one of
     * the two observed local fields, so a change in it marks this binding dirty.
     */
    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingErrorFullscreen;

    @NonNull
    public final ConstraintLayout layoutG;

    @NonNull
    public final AppCompatButton button3;

    /**
     * Takes the views in a fixed parameter order that the subclass's super call must match
     * position by position. The types are the only check, so swapping two TextView arguments would
     * still compile and attach views to the wrong fields. _localFieldCount tells ViewDataBinding
     * how many observed slots to reserve; the subclass passes 2.
     */
    protected ActivityTamOpenInvestorAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PartToolbarActivityBinding toolbar, TextView textView1,
        TextView textView2, CheckBox checkBox, ConstraintLayout layoutA, ConstraintLayout layoutB,
        TextView textView3, TextView textView4, TextView textView5, TextView textView6,
        LabelEditText labelEdit1, ValueSelectorView valueSelector1, LabelEditText labelEdit2,
        ValueSelectorView valueSelector2, View divider1, AppCompatButton button1,
        AppCompatButton button2, ValueSelectorView valueSelector3, ConstraintLayout layoutC,
        View divider2, View divider3, ConstraintLayout layoutD, TextView textView7,
        TextView textView8, ValueSelectorView valueSelector4, LabelEditText labelEdit3,
        TextView textView9, View divider4, TextView textView10, TextView textView11,
        TextView textView12, TextView textView13, Switch switch1, ConstraintLayout layoutE,
        View divider5, View divider6, View divider7, View divider8, View divider9,
        TextView textView14, TextView textView15, TextView textView16, LinearLayout linearLayout,
        ConstraintLayout layoutF, View divider10, View divider11, View divider12, View divider13,
        Switch switch2, ScrollView scrollView,
        PartLoadingErrorFullscreenBinding loadingErrorFullscreen, ConstraintLayout layoutG,
        AppCompatButton button3) {
        // Java requires the super call first; it stores the root and component and reserves the
        // observer slots before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments with no null checks: the @NonNull annotations are not enforced here,
        // and whatever the caller passes, including null, is stored as is.
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.checkBox = checkBox;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.labelEdit1 = labelEdit1;
        this.valueSelector1 = valueSelector1;
        this.labelEdit2 = labelEdit2;
        this.valueSelector2 = valueSelector2;
        this.divider1 = divider1;
        this.button1 = button1;
        this.button2 = button2;
        this.valueSelector3 = valueSelector3;
        this.layoutC = layoutC;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.layoutD = layoutD;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.valueSelector4 = valueSelector4;
        this.labelEdit3 = labelEdit3;
        this.textView9 = textView9;
        this.divider4 = divider4;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.switch1 = switch1;
        this.layoutE = layoutE;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.linearLayout = linearLayout;
        this.layoutF = layoutF;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
        this.divider13 = divider13;
        this.switch2 = switch2;
        this.scrollView = scrollView;
        this.loadingErrorFullscreen = loadingErrorFullscreen;
        this.layoutG = layoutG;
        this.button3 = button3;
    }

    /**
     * Convenience overload for callers without a DataBindingComponent; it uses whatever default
     * component DataBindingUtil holds, which may be null.
     */
    @NonNull
    public static ActivityTamOpenInvestorAccountBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned
     * binding's root, for example through setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityTamOpenInvestorAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type
        // for this layout id.
        return (ActivityTamOpenInvestorAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_open_investor_account, null, false, component);
    }
}
