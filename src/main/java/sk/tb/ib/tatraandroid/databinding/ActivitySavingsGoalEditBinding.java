/*
 * Declares the typed view references for a savings-goal edit screen and the static methods that
 * inflate it. The protected constructor fills every field once, taking views that a subclass has
 * already located. inflate looks the layout up by id and casts the result from the data-binding
 * runtime back to this type. The toolbar is reached through a nested binding instead of a plain
 * view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySavingsGoalEditBinding extends ViewDataBinding {
    /**
     * The only member marked nullable. The subclass fills it from an included layout and passes
     * lifecycle and rebind calls on to it.
     */
    @Nullable
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView firstAmountView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView secondAmountView;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedText;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.TatraDateView dateView;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText firstLabelEdit;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText secondLabelEdit;
    @NonNull
    public final android.widget.TextView footerTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.view.View bottomDivider;

    /**
     * _localFieldCount is the number of observed local fields handed to ViewDataBinding. The other
     * arguments are stored in the same order as the fields, so a subclass must pass its views in
     * exactly that order.
     */
    protected ActivitySavingsGoalEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbarBinding
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView firstTextView
        , sk.tb.ib.tatraandroid.view.AmountCurrencyTextView firstAmountView
        , android.widget.TextView secondTextView
        , sk.tb.ib.tatraandroid.view.AmountCurrencyTextView secondAmountView
        , android.widget.TextView thirdTextView
        , android.widget.TextView fourthTextView
        , android.view.View firstDivider
        , android.view.View secondDivider
        , sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedText
        , sk.tb.ib.tatraandroid.view.TatraDateView dateView
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText firstLabelEdit
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText secondLabelEdit
        , android.widget.TextView footerTextView
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.view.View bottomDivider
    ) {
        // The base class keeps the component, root and local field count. The final fields below
        // are never reassigned after this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.contentFrame = contentFrame;
        this.firstTextView = firstTextView;
        this.firstAmountView = firstAmountView;
        this.secondTextView = secondTextView;
        this.secondAmountView = secondAmountView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.formattedText = formattedText;
        this.dateView = dateView;
        this.firstLabelEdit = firstLabelEdit;
        this.secondLabelEdit = secondLabelEdit;
        this.footerTextView = footerTextView;
        this.actionButton = actionButton;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Uses the default binding component registered through DataBindingUtil, which is null when
     * none was set.
     */
    public static ActivitySavingsGoalEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySavingsGoalEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself. The cast throws if this layout id produces a binding of another
        // type.
        return (ActivitySavingsGoalEditBinding) ViewDataBinding.inflateInternal(inflater, 2131558503, null, false, component);
    }
}
