/*
 * Declares the typed view references of the skin wizard info layout and the factory that inflates
 * it. A subclass passes views taken from the array filled by ViewDataBinding.mapBindings, and the
 * constructor stores each one once in a public final field, so callers reach views without
 * findViewById. Both inflate methods go through ViewDataBinding.inflateInternal, which creates the
 * concrete binding for the layout id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldavel.GoodPagerIndicator;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ActivitySkinWizardInfoBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final FrameLayout overlayLayout;
    public final TextView titleText;
    public final AppCompatButton nextButton;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;
    public final GoodPagerIndicator pageIndicator;
    public final TatraFormattedTextView headlineText;
    public final TatraFormattedTextView bodyText;
    public final TatraFormattedTextView noteText;
    public final TatraFormattedTextView hintText;

    /**
     * _localFieldCount tells the parent how many observable fields the subclass tracks. The views
     * are stored exactly as passed, and the subclass constructor decides which slot feeds which
     * field.
     */
    protected ActivitySkinWizardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, FrameLayout overlayLayout, TextView titleText
        , AppCompatButton nextButton, ConstraintLayout rootLayout, ViewPager2 viewPager
        , GoodPagerIndicator pageIndicator, TatraFormattedTextView headlineText
        , TatraFormattedTextView bodyText, TatraFormattedTextView noteText
        , TatraFormattedTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.noteText = noteText;
        this.hintText = hintText;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static ActivitySkinWizardInfoBinding inflate(LayoutInflater inflater) {
        return ActivitySkinWizardInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySkinWizardInfoBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        // Inflates with no parent and attachToParent false, so the caller must attach the returned
        // root itself, for example with setContentView(binding.getRoot()).
        return (ActivitySkinWizardInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558514, null, false,
                component);
    }
}
