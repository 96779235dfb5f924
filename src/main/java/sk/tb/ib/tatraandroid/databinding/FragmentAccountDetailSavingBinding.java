/*
 * Declares the abstract data-binding base for a layout of three CopyTextView fields and three
 * LinearLayout rows, which the protected constructor stores in public final fields. It defines no
 * inflate or bind methods, so a subclass must supply both the views and the binding behaviour.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;

/**
 * @noinspection unused
 */
public abstract class FragmentAccountDetailSavingBinding extends ViewDataBinding {
    @NonNull
    public final CopyTextView primaryCopyText;

    @NonNull
    public final LinearLayout primaryRow;

    @NonNull
    public final CopyTextView secondaryCopyText;

    @NonNull
    public final LinearLayout secondaryRow;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final CopyTextView tertiaryCopyText;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field table from
     * it, and the six views are stored without any checks.
     */
    protected FragmentAccountDetailSavingBinding(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final CopyTextView primaryCopyText, final LinearLayout primaryRow,
            final CopyTextView secondaryCopyText, final LinearLayout secondaryRow,
            final LinearLayout footerRow, final CopyTextView tertiaryCopyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryCopyText = primaryCopyText;
        this.primaryRow = primaryRow;
        this.secondaryCopyText = secondaryCopyText;
        this.secondaryRow = secondaryRow;
        this.footerRow = footerRow;
        this.tertiaryCopyText = tertiaryCopyText;
    }
}
