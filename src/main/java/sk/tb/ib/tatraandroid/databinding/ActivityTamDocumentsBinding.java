/*
 * Declares typed handles for a screen with a toolbar part, a loading/error part, a button, two
 * LinearLayouts and a TatraFormattedTextView, together with static inflate methods for one fixed
 * layout resource. A subclass locates the views and passes them to the constructor, which keeps
 * each one in a public final field. The one-argument inflate fills in the default component and
 * delegates to the two-argument form.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTamDocumentsBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbarBinding;
    public final androidx.appcompat.widget.AppCompatButton button;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout listLayout;
    public final PartLoadingErrorFullscreenBinding errorBinding;
    public final sk.tb.ib.tatraandroid.view.TatraFormattedTextView textView;

    /**
     * Fields are assigned in parameter order without checks. _localFieldCount is passed up to size
     * the observed-field table.
     */
    protected ActivityTamDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , androidx.appcompat.widget.AppCompatButton button
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout listLayout
        , PartLoadingErrorFullscreenBinding errorBinding
        , sk.tb.ib.tatraandroid.view.TatraFormattedTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.button = button;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.errorBinding = errorBinding;
        this.textView = textView;
    }

    public static ActivityTamDocumentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attach set to false means the root is not added anywhere; the caller
     * attaches it.
     */
    public static ActivityTamDocumentsBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityTamDocumentsBinding) ViewDataBinding.inflateInternal(inflater, 2131558528
        , null, false, component);
    }
}
