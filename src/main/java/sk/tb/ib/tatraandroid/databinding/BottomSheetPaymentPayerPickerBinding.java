/*
 * Declares typed handles for a bottom-sheet layout with a title, a tab layout, a rounded divider
 * and three frames. Each frame holds a list, an empty-state include and a loading/error include.
 * Callers get an instance from either static inflate method, and the data binding runtime resolves
 * the layout resource to a concrete subclass. That subclass passes every view into the protected
 * constructor. All fields are final and set only there, so each handle points at the same view for
 * the life of the binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.RoundedDivider;

public abstract class BottomSheetPaymentPayerPickerBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    /**
     * The primary, secondary and tertiary groups are separate include bindings, so showing empty
     * or error state in one frame does not touch the other two.
     */
    public final PartEmptyNewBinding primaryEmpty;
    public final PartLoadingErrorPartialBinding primaryLoadingError;
    public final RecyclerListViewVB primaryList;
    public final FrameLayout loadingFrame;
    public final PartEmptyNewBinding secondaryEmpty;
    public final PartLoadingErrorPartialBinding secondaryLoadingError;
    public final RecyclerListViewVB secondaryList;
    public final FrameLayout tertiaryFrame;
    public final PartEmptyNewBinding tertiaryEmpty;
    public final PartLoadingErrorPartialBinding tertiaryLoadingError;
    public final RecyclerListViewVB tertiaryList;
    public final RoundedDivider divider;
    public final TabLayout tabLayout;
    public final TextView titleText;

    /**
     * _localFieldCount is the number of observable local fields the subclass tracks; the
     * implementation passes 6, one for each included binding.
     */
    protected BottomSheetPaymentPayerPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentFrame, PartEmptyNewBinding primaryEmpty,
            PartLoadingErrorPartialBinding primaryLoadingError, RecyclerListViewVB primaryList,
            FrameLayout loadingFrame, PartEmptyNewBinding secondaryEmpty,
            PartLoadingErrorPartialBinding secondaryLoadingError, RecyclerListViewVB secondaryList,
            FrameLayout tertiaryFrame, PartEmptyNewBinding tertiaryEmpty,
            PartLoadingErrorPartialBinding tertiaryLoadingError, RecyclerListViewVB tertiaryList, RoundedDivider divider,
            TabLayout tabLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.primaryEmpty = primaryEmpty;
        this.primaryLoadingError = primaryLoadingError;
        this.primaryList = primaryList;
        this.loadingFrame = loadingFrame;
        this.secondaryEmpty = secondaryEmpty;
        this.secondaryLoadingError = secondaryLoadingError;
        this.secondaryList = secondaryList;
        this.tertiaryFrame = tertiaryFrame;
        this.tertiaryEmpty = tertiaryEmpty;
        this.tertiaryLoadingError = tertiaryLoadingError;
        this.tertiaryList = tertiaryList;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    public static BottomSheetPaymentPayerPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which is null unless the app
        // installed one through setDefaultComponent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetPaymentPayerPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        // With attachToParent true the inflated root is added to parent. The returned binding is
        // cast to this type without a check, so the layout resource must map to a subclass of this
        // class.
        return ViewDataBinding.inflateInternal(inflater, 2131558588, parent, attachToParent, _bindingComponent);
    }
}
