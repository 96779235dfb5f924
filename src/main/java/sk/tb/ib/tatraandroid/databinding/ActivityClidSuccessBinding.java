/*
 * Declares the typed handle to one screen's inflated view tree: seven public final fields hold an
 * included toolbar binding, an optional nested success binding and the individual views, each
 * filled once by the protected constructor that a subclass calls. The two static inflate methods
 * build an instance by handing the layout id to ViewDataBinding.inflateInternal with no parent and
 * no attachment, so the caller must add the root to a window or container itself.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

@SuppressWarnings("unchecked")
public abstract class ActivityClidSuccessBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * The only nullable field: a subclass may pass null when no view exists for this nested
     * binding, so callers must check it before use.
     */
    @Nullable
    public final ViewSuccessBinding successBinding;

    @NonNull
    public final TatraFormattedTextView titleView;

    @NonNull
    public final TatraFormattedTextView messageView;

    @NonNull
    public final TatraDynamicContentView dynamicContentView;

    protected ActivityClidSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
            LinearLayout contentLayout, AppCompatButton submitButton, ViewSuccessBinding successBinding, TatraFormattedTextView titleView,
            TatraFormattedTextView messageView, TatraDynamicContentView dynamicContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.successBinding = successBinding;
        this.titleView = titleView;
        this.messageView = messageView;
        this.dynamicContentView = dynamicContentView;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil; pass a specific one
     * through the two-argument overload instead.
     */
    public static ActivityClidSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityClidSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558440, null, false, component);
    }
}
