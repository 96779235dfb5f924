/*
 * Declares typed handles for a product-picker bottom sheet: a header with a title, a body with a
 * subtitle, two divider includes, a separator, a loading/error include, a rounded divider and a
 * footer with a confirm button. Callers use either static inflate method, and the runtime returns
 * the concrete subclass. That subclass supplies every view through the protected constructor.
 * Fields are final and fixed once constructed.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.RoundedDivider;

public abstract class BottomSheetProductPickerBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView titleText;
    /**
     * Divider includes may be null when the inflated layout lacks the view, so callers must
     * null-check topDivider and bottomDivider.
     */
    public final DividerBinding topDivider;
    public final LinearLayout bodyLayout;
    public final TextView subtitleText;
    public final DividerBinding bottomDivider;
    public final View separator;
    /**
     * The loading/error include is the only observable local field; the subclass passes a count of
     * 1.
     */
    public final PartLoadingErrorPartialBinding loadingError;
    public final RoundedDivider divider;
    public final LinearLayout footerLayout;
    public final AppCompatButton confirmButton;

    protected BottomSheetProductPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, TextView titleText, DividerBinding topDivider, LinearLayout bodyLayout,
            TextView subtitleText, DividerBinding bottomDivider, View separator,
            PartLoadingErrorPartialBinding loadingError, RoundedDivider divider, LinearLayout footerLayout,
            AppCompatButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bodyLayout = bodyLayout;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.separator = separator;
        this.loadingError = loadingError;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.confirmButton = confirmButton;
    }

    public static BottomSheetProductPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetProductPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        // The result is cast to this type without a check, so the layout resource must map to a
        // subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, 2131558589, parent, attachToParent, _bindingComponent);
    }
}
