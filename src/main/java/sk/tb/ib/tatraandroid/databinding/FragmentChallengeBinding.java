/*
 * Holds typed references to a layout with a code entry field, a copyable challenge number,
 * explanatory text, confirm and cancel buttons and an included help binding inside a scroll view.
 * The static inflate methods inflate the fixed layout id through ViewDataBinding.inflateInternal
 * and, since the class is abstract, return an instance of a concrete subclass. That subclass
 * passes each view to the protected constructor positionally, and every field is set once.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class FragmentChallengeBinding extends ViewDataBinding {
    public final FrameLayout addGooglepayViewStub;
    public final AppCompatButton cancelButton;
    public final CopyTextView challengeNumberText;
    public final TextView challengeText;
    public final LabelEditText codeEdit;
    public final AppCompatButton confirmButton;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final TextView titleText;
    /**
     * Included binding; unlike the other fields it wraps a whole sub-layout rather than a single
     * view.
     */
    public final ViewChallengeHelpBinding challengeHelp;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonsLayout;

    /**
     * Parameters are positional and ordered differently from the fields, so a subclass must pass
     * the views in exactly this sequence.
     */
    protected FragmentChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, FrameLayout addGooglepayViewStub, LabelEditText codeEdit, CopyTextView challengeNumberText, AppCompatButton confirmButton, LinearLayout contentLayout, ScrollView scrollView, TextView titleText, ViewChallengeHelpBinding challengeHelp, LinearLayout bottomLayout, TextView challengeText, LinearLayout buttonsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.addGooglepayViewStub = addGooglepayViewStub;
        this.codeEdit = codeEdit;
        this.challengeNumberText = challengeNumberText;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.challengeHelp = challengeHelp;
        this.bottomLayout = bottomLayout;
        this.challengeText = challengeText;
        this.buttonsLayout = buttonsLayout;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    public static FragmentChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout id 2131558752 and passes the given component through to the binding.
     */
    public static FragmentChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558752, root, attachToRoot, component);
    }
}
