/*
 * Abstract base for the online challenge fragment's data binding. The protected constructor sets
 * fifteen final public view fields once, and callers read those fields directly. The static
 * inflate methods inflate the layout through ViewDataBinding.inflateInternal and return the
 * concrete subclass, which locates the views and passes them up to this constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class FragmentChallengeOnlineBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final LinearLayout bottomLayout;
    public final ImageButton closeButton;
    public final LinearLayout contentLayout;
    public final CopyTextView copyText;
    public final LinearLayout extraLayout;
    public final LinearLayout footerLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout headerLayout;
    public final TextView hintText;
    public final LabelEditText labelEdit;
    public final LinearLayout linearLayout;
    public final ScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;

    public static FragmentChallengeOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed as Object and passed straight to inflateInternal. The cast succeeds only
     * if the binding created for this layout id is a FragmentChallengeOnlineBinding.
     */
    public static FragmentChallengeOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (FragmentChallengeOnlineBinding) ViewDataBinding.inflateInternal(inflater, 2131558753, parent, attachToParent, component);
    }

    /**
     * Several parameters share a type (six LinearLayouts, three TextViews), so a subclass that
     * swaps two of them still compiles but puts the wrong views in the fields; the order here also
     * differs from the field declaration order.
     */
    protected FragmentChallengeOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout linearLayout, LabelEditText labelEdit, CopyTextView copyText, AppCompatButton actionButton, LinearLayout contentLayout, ScrollView scrollView, TextView titleText, TextView subtitleText, LinearLayout headerLayout, ImageButton closeButton, LinearLayout footerLayout, LinearLayout bottomLayout, TextView hintText, LinearLayout extraLayout) {
        // _localFieldCount tells the base class how many observed fields to track; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.labelEdit = labelEdit;
        this.copyText = copyText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
        this.extraLayout = extraLayout;
    }
}
