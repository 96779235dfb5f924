/*
 * Holds final references to a form layout's views: two ViewPayerPickerBinding sub-bindings,
 * fourteen LabelEditText fields, five container layouts, a ScrollView, two Button and two
 * AppCompatButton instances. The constructor only stores what a subclass passes.
 * ActivityPaymentRequestFormBindingImpl fills each argument from one slot of its 28-slot binding
 * array. The inflate overloads create that concrete binding from layout 2131558486 and can attach
 * it to a parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentRequestFormBinding extends ViewDataBinding {
    /**
     * Slot 6 of the Impl's array, the view with id 2131362038.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Slot 4. The numbered LabelEditText fields first to seventh come from slots 4, 9, 5, 11, 10,
     * 8 and 7, so their names do not follow slot order.
     */
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText firstEditText;
    /**
     * Slot 14, id 2131362398.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText secondEditText;
    /**
     * Slot 15, id 2131362708.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText thirdEditText;
    /**
     * Not a cast view but a sub-binding that the Impl builds with ViewPayerPickerBinding.bind from
     * the view in slot 2, or null when that slot is empty; sourceLayout is built the same way from
     * slot 16.
     */
    @NonNull
    public final sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding payerPicker;
    /**
     * Slot 3, id 2131364508.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText fourthEditText;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText fifthEditText;
    /**
     * Slot 13, id 2131365062; secondRowLayout comes from slot 12, id 2131365063.
     */
    @NonNull
    public final android.widget.LinearLayout firstRowLayout;
    @NonNull
    public final android.widget.LinearLayout secondRowLayout;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText sixthEditText;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText seventhEditText;
    // The form as the fragment reads it: payer, amount, message, the symbols section, due date.
    @NonNull
    public final sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding sourceLayout;
    /**
     * The fields from amount through continueButton come from slots 17 to 27 in declaration order,
     * keyed in the Impl by R.id fields rather than numeric literals.
     */
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText amount;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText message;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText variableSymbol;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText specificSymbol;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText constantSymbol;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText payerReference;
    @NonNull
    public final sk.tb.ib.tatraandroid.view.label_edit.LabelEditText dueDate;
    @NonNull
    public final android.widget.Button showSymbolsButton;
    @NonNull
    public final android.widget.Button hideSymbolsButton;
    @NonNull
    public final android.widget.LinearLayout symbolsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton continueButton;
    /**
     * Arguments are matched by position only. Fourteen share LabelEditText and two share
     * ViewPayerPickerBinding, so a swap here or in the Impl's super call still compiles and stores
     * views under the wrong names.
     */
    protected ActivityPaymentRequestFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText firstEditText
        , android.widget.FrameLayout frameLayout
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText secondEditText
        , androidx.appcompat.widget.AppCompatButton submitButton
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText thirdEditText
        , sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding payerPicker
        , android.widget.ScrollView scrollView
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText fourthEditText
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText fifthEditText
        , android.widget.LinearLayout firstRowLayout
        , android.widget.LinearLayout secondRowLayout
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText sixthEditText
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText seventhEditText
        , sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding sourceLayout
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText amount
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText message
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText variableSymbol
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText specificSymbol
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText constantSymbol
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText payerReference
        , sk.tb.ib.tatraandroid.view.label_edit.LabelEditText dueDate
        , android.widget.Button showSymbolsButton
        , android.widget.Button hideSymbolsButton
        , android.widget.LinearLayout symbolsLayout
        , androidx.appcompat.widget.AppCompatButton continueButton
    ) {
        // The Impl passes 0, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.firstEditText = firstEditText;
        this.frameLayout = frameLayout;
        this.secondEditText = secondEditText;
        this.submitButton = submitButton;
        this.thirdEditText = thirdEditText;
        this.payerPicker = payerPicker;
        this.scrollView = scrollView;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.sourceLayout = sourceLayout;
        this.amount = amount;
        this.message = message;
        this.variableSymbol = variableSymbol;
        this.specificSymbol = specificSymbol;
        this.constantSymbol = constantSymbol;
        this.payerReference = payerReference;
        this.dueDate = dueDate;
        this.showSymbolsButton = showSymbolsButton;
        this.hideSymbolsButton = hideSymbolsButton;
        this.symbolsLayout = symbolsLayout;
        this.continueButton = continueButton;
    }

    public static ActivityPaymentRequestFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentRequestFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Unlike ActivityPaymentAuthorizationSuccessBinding and
        // ActivityPaymentRequestMethodBinding, root and attachToRoot pass straight to
        // inflateInternal, so the new view can be attached to root at once; the cast expects this
        // layout's binding type.
        return (ActivityPaymentRequestFormBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558486, root, attachToRoot, bindingComponent);
    }
}
