/*
 * Holds the typed views of a security scan result screen: a nested toolbar binding, two buttons, a
 * formatted text view and a message text view. The protected constructor stores them for a
 * subclass, which passes them in parameter order rather than in the order of the layout's slots.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecurityScanResultBinding extends ViewDataBinding {
    @Nullable
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedText;
    @NonNull
    public final android.widget.TextView messageTextView;

    protected ActivitySecurityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbarBinding
        , androidx.appcompat.widget.AppCompatButton firstButton
        , androidx.appcompat.widget.AppCompatButton secondButton
        , sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedText
        , android.widget.TextView messageTextView
    ) {
        // The local field count goes to ViewDataBinding, and each final field is set once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.formattedText = formattedText;
        this.messageTextView = messageTextView;
    }
}
