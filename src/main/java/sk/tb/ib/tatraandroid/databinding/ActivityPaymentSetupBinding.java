/*
 * Binds a CoordinatorLayout root and eleven of its children through ViewBinding rather than the
 * data binding runtime. The toolbar, beneficiaryPicker and loadingErrorWrapper children are
 * wrapped in their own bindings, and the rest are kept as typed views. inflate creates the view
 * tree and hands it to bind, which looks up the children in a fixed order and builds the binding
 * only when all eleven are found. The first child that is missing stops the lookups and raises a
 * NullPointerException naming that child's resource.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.payment.LabelEditTextClickInterceptingLayout;
import sk.tb.ib.tatraandroid.payment.widget.PaymentAddresseePayerPicker;

import strings.NativeReporter;

public final class ActivityPaymentSetupBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Built by PartToolbarActivityBinding.bind from the child with id 2131362026;
     * beneficiaryPicker and loadingErrorWrapper are sub-bindings built the same way from ids
     * 2131362259 and 2131363911.
     */
    @NonNull
    public final PartToolbarActivityBinding toolbar;

    @NonNull
    public final BottomSheetBeneficiaryPickerBinding beneficiaryPicker;

    /**
     * Filled from the local composeSetupTitle in bind, id 2131362606.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LabelEditTextClickInterceptingLayout clickInterceptLayout;

    @NonNull
    public final LoadingErrorWrapperBinding loadingErrorWrapper;

    /**
     * Filled from the ConstraintLayout that bind calls payFromLayout, id 2131363964.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PaymentAddresseePayerPicker payerPicker;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Kept as a plain View, id 2131365035, filled from the local viewPaymentSetupDivider.
     */
    @NonNull
    public final View dividerView;

    /**
     * Private: instances come only from bind, which reaches this call only after all eleven
     * lookups return non-null.
     */
    private ActivityPaymentSetupBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull PartToolbarActivityBinding toolbar,
                                        @NonNull BottomSheetBeneficiaryPickerBinding beneficiaryPicker,
                                        @NonNull TextView titleView, @NonNull ComposeView composeView,
                                        @NonNull LabelEditTextClickInterceptingLayout clickInterceptLayout,
                                        @NonNull LoadingErrorWrapperBinding loadingErrorWrapper,
                                        @NonNull ConstraintLayout contentLayout,
                                        @NonNull PaymentAddresseePayerPicker payerPicker,
                                        @NonNull AppCompatButton primaryButton,
                                        @NonNull AppCompatButton secondaryButton, @NonNull View dividerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.beneficiaryPicker = beneficiaryPicker;
        this.titleView = titleView;
        this.composeView = composeView;
        this.clickInterceptLayout = clickInterceptLayout;
        this.loadingErrorWrapper = loadingErrorWrapper;
        this.contentLayout = contentLayout;
        this.payerPicker = payerPicker;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentSetupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. A non-null parent only supplies layout params, and attaching
        // is done by addView below.
        View root = inflater.inflate(2131558488, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, as addView is called on it directly.
            parent.addView(root);
        }
        // bind throws if any expected child is absent, so a mismatched layout fails here.
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentSetupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name
        int id;
        // The labeled block is never left by break. Every failed null check simply falls out of
        // the nested ifs to the code after the block, with id still holding the lookup that
        // failed.
        missingId: {
            id = 2131362026;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Sub-bindings are built as soon as their view is found; a miss later in the chain
                // drops them along with the rest.
                PartToolbarActivityBinding binding_toolbar = PartToolbarActivityBinding.bind(toolbar);
                id = 2131362259;
                View beneficiaryPicker = ViewBindings.findChildViewById(rootView, id);
                if (beneficiaryPicker != null) {
                    BottomSheetBeneficiaryPickerBinding binding_beneficiaryPicker = BottomSheetBeneficiaryPickerBinding.bind(beneficiaryPicker);
                    id = 2131362606;
                    // findChildViewById returns the type of the local it is assigned to, so a view
                    // of another class fails with ClassCastException at this assignment.
                    TextView composeSetupTitle = ViewBindings.findChildViewById(rootView, id);
                    if (composeSetupTitle != null) {
                        id = 2131362646;
                        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                        if (composeView != null) {
                            id = 2131363502;
                            LabelEditTextClickInterceptingLayout clickInterceptLayout = ViewBindings.findChildViewById(rootView, id);
                            if (clickInterceptLayout != null) {
                                id = 2131363911;
                                View loadingErrorWrapper = ViewBindings.findChildViewById(rootView, id);
                                if (loadingErrorWrapper != null) {
                                    LoadingErrorWrapperBinding binding_loadingErrorWrapper = LoadingErrorWrapperBinding.bind(loadingErrorWrapper);
                                    id = 2131363964;
                                    ConstraintLayout payFromLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (payFromLayout != null) {
                                        id = 2131364454;
                                        PaymentAddresseePayerPicker payerPicker = ViewBindings.findChildViewById(rootView, id);
                                        if (payerPicker != null) {
                                            id = 2131364461;
                                            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                                            if (primaryButton != null) {
                                                id = 2131364913;
                                                AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                if (secondaryButton != null) {
                                                    id = 2131365035;
                                                    View viewPaymentSetupDivider = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewPaymentSetupDivider != null) {
                                                        // Reached only when all eleven lookups succeed; the
                                                        // cast expects the root to be a CoordinatorLayout.
                                                        return new ActivityPaymentSetupBinding((CoordinatorLayout) rootView,
                                                                binding_toolbar, binding_beneficiaryPicker,
                                                                composeSetupTitle, composeView, clickInterceptLayout,
                                                                binding_loadingErrorWrapper, payFromLayout,
                                                                payerPicker, primaryButton, secondaryButton,
                                                                viewPaymentSetupDivider);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the payer picker is missing, id is still 2131364454 here and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is NativeReporter.get(3340) followed directly by that name.
        throw new NullPointerException(NativeReporter.get(3340).concat(missingId));
    }
}
