/*
 * Shows a requested e-commerce payment, lets the user pick a paying account and moves on to the
 * confirmation screen. On view creation it binds the payment view model to the layout and sets up
 * the payer view model, restricted to accounts passing isEcommerceAllowed. It then shows progress
 * and starts loading the payment; progress is hidden by whichever of payment or payer list arrives
 * second. The payment view model calls back through IECommerceViewModel only between onResume and
 * onPause. Dialog results are routed by request code: 1 is the payer picker, 2 closes the screen,
 * 3 confirms warnings, and 4 and 5 offer cancelling the payment, whose outcome on paymentLiveData
 * ends the screen.
 */
package sk.tb.ib.tatraandroid.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.dialogs.core.ISimpleDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator;
import sk.tb.ib.tatraandroid.common.EcommerceExtensionsKt;
import sk.tb.ib.tatraandroid.common.NetworkData;
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.PayerPickerDialogFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment;
import sk.tb.ib.tatraandroid.injection.Singletons;
import sk.tb.ib.tatraandroid.livedata.CustomKt;
import sk.tb.ib.tatraandroid.model.PayerBase;
import sk.tb.ib.tatraandroid.utils.FormattingUtils;
import sk.tb.ib.tatraandroid.utils.PayerHelper;
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper;
import sk.tb.ib.tatraandroid.vm.PayerViewModel;
import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.common.extensions.FragmentKt;
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;

import strings.E;

public class PaymentECommerceFragment extends ProjectBaseFragment implements SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable>, ISimpleDialogListener, PaymentECommerceViewModel.IECommerceViewModel, PayerViewModel.Listener {

    /**
     * Built on the first getValue() through the static factory below; neither factory uses its
     * Singletons argument.
     */
    private final Lazy<PaymentECommerceViewModel> paymentViewModel = lazyViewModel(PaymentECommerceViewModel.class, PaymentECommerceFragment::createPaymentViewModel);

    private final Lazy<PayerViewModel> payerViewModel = lazyViewModel(PayerViewModel.class, PaymentECommerceFragment::createPayerViewModel);

    /**
     * Set only in onInitSuccess and handed to the confirm screen, so it stays null until an init
     * call has succeeded.
     */
    private InitECommerceResponse initResponse = null;

    /**
     * Packs the payment id, the payment source and an optional preselected payer into the argument
     * bundle, the latter two as Serializable values.
     */
    public static Bundle createArguments(String paymentId, ECommercePaymentSource source, PayerBase payer) {
        Bundle args = new Bundle();
        args.putString(E.a(23653), paymentId);
        args.putSerializable(E.a(23654), source);
        args.putSerializable(E.a(23655), payer);
        return args;
    }
    private static PaymentECommerceViewModel createPaymentViewModel(Singletons singletons) {
        return new PaymentECommerceViewModel();
    }

    private static PayerViewModel createPayerViewModel(Singletons singletons) {
        return new PayerViewModel();
    }

    /**
     * Observer for the cancel request. Loading shows progress, while both Value and Failure end
     * the screen, so a failed cancel still leaves it. A BUTTON source exits the whole app and any
     * other source finishes only the hosting activity. It returns Unit because it is used as a
     * Kotlin lambda.
     */
    private Unit onPaymentStateChanged(NetworkData networkData) {
        if (networkData instanceof NetworkData.Loading) {
            showProgress(R.string.unavailability_loading);
        } else if (networkData instanceof NetworkData.Value || networkData instanceof NetworkData.Failure) {
            hideProgress();
            if (paymentViewModel.getValue().getSource() == ECommercePaymentSource.BUTTON) {
                TatraApp.getInstance().exitApp();
            } else {
                requireActivity().finish();
            }
        }
        return Unit.INSTANCE;
    }

    public static PaymentECommerceFragment newInstance(String paymentId, ECommercePaymentSource source, PayerBase payer) {
        PaymentECommerceFragment fragment = new PaymentECommerceFragment();
        fragment.setArguments(createArguments(paymentId, source, payer));
        return fragment;
    }

    /**
     * A payer is chosen only while the view model still holds a NONE payer. A one-element list is
     * taken as is; otherwise the payer from the arguments wins, with PayerHelper's default as the
     * fallback. Afterwards the payer view model is always synced, so an already chosen payer is
     * shown again when the view is rebuilt.
     */
    private void handlePayers(List<PayerBase> result) {
        if (paymentViewModel.getValue().getPayer().isTypeOf(PayerBase.Type.NONE)) {
            if (result != null && result.size() == 1) {
                paymentViewModel.getValue().setPayer(result.get(0));
            } else {
                PayerBase payer = (PayerBase) getArguments().getSerializable(E.a(23656));
                paymentViewModel.getValue().setPayer(payer == null ? PayerHelper.getDefaultPayer(result) : payer);
            }
        }
        payerViewModel.getValue().selectPayer(paymentViewModel.getValue().getPayer());
    }

    /**
     * Relies on initResponse having been stored by onInitSuccess.
     */
    private void openConfirmScreen() {
        Bundle args = PaymentECommerceConfirmFragment.newArguments(getArguments().getString(E.a(23657)), (ECommercePaymentSource) getArguments().getSerializable(E.a(23658)), initResponse);
        FragmentKt.replaceFragment(requireActivity(), PaymentECommerceConfirmFragment.class, args, true);
    }

    /**
     * With several accounts the dialog uses code 4, with back as positive and cancel as negative.
     * With one account it uses code 5, with cancel as the only, positive button. Either cancel
     * path ends in cancelPayment, while back only dismisses the dialog.
     */
    private void showErrorMessage(String message) {
        Boolean hasMoreAccounts = payerViewModel.getValue().hasMoreAccounts();
        TatraDialogHelper.showDialog(requireActivity(), requireFragmentManager(), this, hasMoreAccounts ? 4 : 5, getString(R.string.ecommerce_button_payment_text),
                message, getString(hasMoreAccounts ? R.string.button_back : R.string.button_cancel),
                hasMoreAccounts ? getString(R.string.button_cancel) : null, null, false);
    }

    private void observePayment() {
        // Observing with the view lifecycle owner ties the observer to the current view, and
        // onViewCreated registers it again for each new view.
        CustomKt.observeData(paymentViewModel.getValue().paymentLiveData, getViewLifecycleOwner(), networkData -> onPaymentStateChanged(networkData));
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }

    /**
     * Code 2 belongs to the error dialogs after which the screen cannot go on. Code 4 is the
     * cancel button of the several-accounts dialog.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (2 == requestCode) {
            requireActivity().finish();
        } else if (requestCode == 4) {
            paymentViewModel.getValue().cancelPayment();
        }
    }

    @Override
    public void showPayerError() {
        // The payer view may be missing, so the focus and field error are applied only when it
        // exists; the info dialog is shown regardless.
        TatraDialogHelper.showInfoDialog(this, getFragmentManager(), getString(R.string.payer_mandatory_error_message));
        if (payerViewModel.getValue().getPayerView() != null) {
            payerViewModel.getValue().getPayerView().requestFocus();
            payerViewModel.getValue().getPayerView().setError(getText(R.string.invalid_field));
        }
    }

    @Override
    public void showProcessing() {
        showProgress(R.string.loading_processing);
    }

    /**
     * The response is stored before any dialog, so a later positive click on the warnings dialog
     * (code 3) can still open the confirm screen with it.
     */
    @Override
    public void onInitSuccess(InitECommerceResponse response) {
        hideProgress();
        getBaseActivity().hideKeyboard();
        this.initResponse = response;
        if (response.getWarnings() != null && !response.getWarnings().isEmpty()) {
            TatraDialogHelper.showConfirmDialog(getActivity(), getFragmentManager(), this, 3, getString(R.string.ecommerce_button_payment_text), FormattingUtils.formatValidationErrors(response.getWarnings()),
                    getString(R.string.button_next), getString(2131953479));
        } else {
            openConfirmScreen();
        }
    }

    @Override
    public void showGenericError() {
        hideProgress();
        String message = getString(R.string.ecommerce_error_generic_message);
        ErrorDialogFragment.showErrorForResult(this, getFragmentManager(), message, null, null, 2);
    }

    /**
     * Only the payer picker (code 1) is handled, and a selection that is not an account is
     * ignored. Both view models are updated so the request and the UI agree.
     */
    @Override
    public void onSpinnerItemSelected(int requestCode, int rowId, Serializable sItem) {
        if (1 == requestCode) {
            PayerBase payer = (PayerBase) sItem;
            if (payer.isTypeOf(PayerBase.Type.ACCOUNT)) {
                paymentViewModel.getValue().setPayer(payer);
                payerViewModel.getValue().selectPayer(payer);
            }
        }
    }

    /**
     * An e-commerce specific message gets the dialog that offers cancelling the payment. Any other
     * error is translated into a generic dialog, and its validation errors are marked on the
     * matching fields.
     */
    @Override
    public void onInitError(Throwable throwable, String message) {
        hideProgress();
        getBaseActivity().hideKeyboard();
        String notice = EcommerceExtensionsKt.getEcommerceMessage(throwable);
        if (notice != null) {
            showErrorMessage(notice);
        } else {
            String errorMsg = ApiErrorTranslator.translate(throwable,
                    requireActivity(), getString(R.string.dialog_error_text), paymentViewModel.getValue().getRequiredFields());
            ErrorDialogFragment.showError(getActivity(), getFragmentManager(), errorMsg, null, throwable);
            paymentViewModel.getValue().showValidationErrors(ApiErrorTranslator.getValidationErrors(throwable));
        }
    }

    /**
     * Code 3 continues after the warnings were shown; code 5 is the cancel button of the
     * single-account dialog.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (3 == requestCode) {
            openConfirmScreen();
        } else if (requestCode == 5) {
            paymentViewModel.getValue().cancelPayment();
        }
    }

    @Override
    public void showNoticeError() {
        hideProgress();
        String errorMsg = getString(R.string.ecommerce_error_generic_message);
        ErrorDialogFragment.showError(getActivity(), getFragmentManager(), errorMsg, null, null);
    }

    @Override
    public void onPaymentError(Throwable throwable, String message) {
        hideProgress();
        ErrorDialogFragment.showErrorForResult(this, getFragmentManager(), message, null, throwable, 2);
    }
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_ecommerce, container, false);
    }

    @Override
    public String getTitleText() {
        return getString(2131953316);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen is tracked only on first creation, not when it is recreated from saved state.
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getTracker().trackScreen(E.a(23659));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the payer view model's hold on the view that is being destroyed.
        payerViewModel.getValue().unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching makes the view model keep results in its LoadingState objects until the next
        // attach instead of calling back into a paused fragment.
        paymentViewModel.getValue().attach(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching also replays any result that finished while the fragment was paused.
        paymentViewModel.getValue().attach(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: the binding and listener are set before loading starts, and the payer
        // view model gets the same view. Progress is shown before both loads and cleared by
        // onPayersLoaded or onPaymentLoaded.
        super.onViewCreated(view, savedInstanceState);
        paymentViewModel.getValue().bind(view, this);
        PayerViewModel.Options options = new PayerViewModel.Options();
        options.types = new ArrayList<>();
        options.types.add(PayerBase.Type.ACCOUNT);
        options.filter = AccountBalanceBase::isEcommerceAllowed;
        payerViewModel.getValue().init(this, view, this, options);
        showProgress(R.string.unavailability_loading);
        paymentViewModel.getValue().loadPayment(getArguments().getString(E.a(23660)),
                (ECommercePaymentSource) getArguments().getSerializable(E.a(23661)));
        observePayment();
    }


    @Override
    public void onPayerPickerRequested(List<PayerBase> payers) {
        // A null list opens nothing. A non-null one is copied into an ArrayList for the picker,
        // whose choice returns through onSpinnerItemSelected with code 1.
        if (payers == null) {
            return;
        }
        getTracker().trackScreen(E.a(23662));
        PayerPickerDialogFragment.show(getFragmentManager(), this, 1, R.string.invalid_account_selection_error_message, -1, new ArrayList<>(payers), false, false);
    }

    @Override
    public void onPayersLoaded(List<PayerBase> result) {
        // An empty list means no account allows e-commerce, so a code 2 error closes the screen.
        // Otherwise progress is hidden only if the payment data is already present, leaving the
        // rest to onPaymentLoaded.
        if (result.size() > 0) {
            if (paymentViewModel.getValue().getPayment() != null) {
                hideProgress();
            }
            handlePayers(result);
        } else {
            hideProgress();
            String message = getString(R.string.select_account_ecommerce_here_error_message);
            ErrorDialogFragment.showErrorForResult(this, getFragmentManager(), message, null, null, 2);
        }
    }

    @Override
    public void onPickerDismissed(int requestCode) {
    }

    @Override
    public void onPayersError() {
        hideProgress();
        String message = getString(R.string.ecommerce_error_generic_message);
        ErrorDialogFragment.showErrorForResult(this, getFragmentManager(), message, null, null, 2);
    }

    @Override
    public void onPaymentLoaded() {
        // The mirror of onPayersLoaded: progress is hidden only once the payers are loaded too, so
        // it stays up until both sides have arrived.
        if (payerViewModel.getValue().isLoaded()) {
            hideProgress();
        }
    }
}
