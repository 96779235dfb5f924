/*
 * Abstract data-binding base for a layout with a toolbar include, a loading/error include, a value
 * selector, a slider, a hint view, a ViewPager2 with a page indicator, and a continue button. It
 * holds these as public final fields, set once by the protected constructor, and creates instances
 * through the library's inflateInternal. The cast in each inflate assumes the library supplies a
 * concrete subclass for this layout id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldavel.GoodPagerIndicator;

import sk.tb.ib.tatraandroid.view.ExpandableHintView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView;

public abstract class ActivityTamCategorySelectionBinding extends ViewDataBinding {
    /**
     * The fields are plain references that nothing observes; only the two included bindings are
     * data bindings that can carry pending work.
     */
    public final ConstraintLayout rootLayout;
    public final PartToolbarActivityBinding partToolbar;
    public final PartLoadingErrorFullscreenBinding partLoadingError;
    public final ValueSelectorView valueSelector;
    public final View divider;
    public final SliderFieldView sliderField;
    public final ExpandableHintView hintView;
    public final LinearLayout contentLayout;
    public final AppCompatButton continueButton;
    public final View separator;
    public final GoodPagerIndicator pagerIndicator;
    /**
     * The pager and the indicator are separate fields, and nothing in this class connects them.
     */
    public final ViewPager2 viewPager;
    public final TextView titleText;
/**
 * The parameter order decides which argument lands in which field; divider and separator are both
 * plain View, so passing them in the wrong order compiles and runs without error.
 */
protected ActivityTamCategorySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , PartToolbarActivityBinding partToolbar
            , PartLoadingErrorFullscreenBinding partLoadingError
            , ValueSelectorView valueSelector
            , View divider
            , SliderFieldView sliderField
            , ExpandableHintView hintView
            , LinearLayout contentLayout
            , AppCompatButton continueButton
            , View separator
            , GoodPagerIndicator pagerIndicator
            , ViewPager2 viewPager
            , TextView titleText
        ) {
                super(_bindingComponent, _root, _localFieldCount);
this.rootLayout = rootLayout;
this.partToolbar = partToolbar;
this.partLoadingError = partLoadingError;
this.valueSelector = valueSelector;
this.divider = divider;
this.sliderField = sliderField;
this.hintView = hintView;
this.contentLayout = contentLayout;
this.continueButton = continueButton;
this.separator = separator;
this.pagerIndicator = pagerIndicator;
this.viewPager = viewPager;
this.titleText = titleText;
}
@NonNull
    public static ActivityTamCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no component given, the library's default component is used.
    return ActivityTamCategorySelectionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
    public static ActivityTamCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to its hierarchy.
    return (ActivityTamCategorySelectionBinding)inflateInternal(inflater, 2131558525, null, false, component);
}
}
