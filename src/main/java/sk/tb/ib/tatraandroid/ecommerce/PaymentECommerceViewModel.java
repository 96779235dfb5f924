/*
 * Loads the payment details into read-only fields, then starts the payment init with the chosen
 * payer and the editable description; it can also send a cancel request. Each background call
 * stores its outcome in a LoadingState. If a listener is attached the outcome is delivered at once
 * and cleared; otherwise it waits until attach replays it, so it is delivered only once. Only the
 * description field can be edited, and only when the payment allows it. Cancellation runs
 * separately and reports through paymentLiveData.
 */
package sk.tb.ib.tatraandroid.ecommerce;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eu.inmite.android.fw.async.iterface.ITask;

import kotlin.Unit;

import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.common.NetworkData;
import sk.tb.ib.tatraandroid.common.ViewmodelKt;
import sk.tb.ib.tatraandroid.databinding.FragmentPaymentEcommerceBinding;
import sk.tb.ib.tatraandroid.model.PayerBase;
import sk.tb.ib.tatraandroid.task.BaseTask;
import sk.tb.ib.tatraandroid.utils.FormattingUtils;
import sk.tb.ib.tatraandroid.view.iface.IErrorable;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;
import sk.tb.ib.tatraandroid.vm.AbstractViewModel;
import sk.tb.ib.tatraandroid.vm.LoadingState;
import sk.tb.mobapp.common.extensions.ViewKt;
import sk.tb.mobapp.ecommerce.service.ECommerceService;
import sk.tb.mobapp.ecommerce.types.CancelECommerceRequest;
import sk.tb.mobapp.ecommerce.types.ECommercePayment;
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentRequest;
import sk.tb.mobapp.ecommerce.types.GetECommercePaymentResponse;
import sk.tb.mobapp.ecommerce.types.InitECommerceRequest;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;
import sk.tb.mobapp.types.ValidationError;

import strings.E;

public class PaymentECommerceViewModel extends AbstractViewModel {

    /**
     * Null while the fragment is paused; every callback checks it before delivering.
     */
    private IECommerceViewModel listener;

    /**
     * Set in bind; all field access assumes bind has run first.
     */
    private FragmentPaymentEcommerceBinding binding;

    private String paymentId;

    private PayerBase payer;

    /**
     * Stays QR until loadPayment stores the real source.
     */
    private ECommercePaymentSource source = ECommercePaymentSource.QR;

    /**
     * Each holds the latest outcome of its call (loading, done, error or cancelled) between
     * completion and delivery.
     */
    private final LoadingState<ECommercePayment> paymentState = new LoadingState<>();
    private final LoadingState<InitECommerceResponse> initState = new LoadingState<>();

    /**
     * State of the cancel request, observed by the fragment to leave the screen.
     */
    public final MutableLiveData<NetworkData<Unit>> paymentLiveData = new MutableLiveData<>();

    private void disableField(LabelEditText field) {
        field.setEnabled(false);
    }

    /**
     * The request is built here, before the task runs, so the description is read from the UI on
     * the calling thread. listener is not checked here because submit, the only caller, already
     * did.
     */
    private void startInit() {
        final InitECommerceRequest request = buildInitRequest();
        final BaseTask<InitECommerceResponse> task = new BaseTask<InitECommerceResponse>(false) {
            @Override
            public InitECommerceResponse run() {
                return service.initECommerce(request);
            }
        };

        listener.showProcessing();
        initState.setLoading();
        // Every branch records the outcome first and delivers it only when a listener exists, so a
        // result that lands while paused is replayed by attach.
        execute(task, new ViewModelCallback<InitECommerceResponse>() {
            @Override
            public void onCancel(ITask task) {
                initState.setCancelled();
                if (listener != null) {
                    initState.clear();
                    listener.showNoticeError();
                }
            }

            @Override
            protected void onError(Throwable throwable, String message) {
                initState.setError(throwable, message);
                if (listener != null) {
                    initState.clear();
                    listener.onInitError(throwable, message);
                }
            }

            @Override
            public void onSuccess(InitECommerceResponse result, ITask task) {
                initState.setData(result);
                if (listener != null) {
                    initState.clear();
                    listener.onInitSuccess(result);
                }
            }
        });

    }

    /**
     * Does nothing while detached. Without a chosen payer it shows the payer error and scrolls to
     * the top so the payer field is visible.
     */
    private void submit(View view) {
        if (listener != null) {
            if (!getPayer().isTypeOf(PayerBase.Type.NONE)) {
                startInit();
            } else {
                listener.showPayerError();
                binding.scrollView.fullScroll(View.FOCUS_UP);
            }
        }
    }

    private void disableFields() {
        disableField(binding.merchantName);
        disableField(binding.merchantUrl);
        disableField(binding.merchantIban);
        disableField(binding.amount);
        disableField(binding.postingDate);
        disableField(binding.variableSymbol);
        disableField(binding.specificSymbol);
        disableField(binding.constantSymbol);
        disableField(binding.endToEndReference);
    }

    /**
     * getPayer() replaces a null payer with an empty one before the type check. Only an ACCOUNT
     * payer adds an account id; otherwise the request carries no payer.
     */
    private InitECommerceRequest buildInitRequest() {
        InitECommerceRequest r = new InitECommerceRequest();
        r.setId(paymentId);
        r.setEcommercePaymentSource(source);
        if (getPayer().isTypeOf(PayerBase.Type.ACCOUNT)) {
            r.setPayer(payer.getAccount().getAccountId());
        }
        r.setDescription(binding.description.getInputTextValue());
        return r;
    }

    private void fillFields(ECommercePayment payment) {
        binding.merchantName.setInputText(payment.getMerchantName());
        // The merchant URL row is hidden when the URL is empty, but its text is still set.
        ViewKt.goneIf(binding.merchantUrl, TextUtils.isEmpty(payment.getMerchantUrl()));
        binding.merchantUrl.setInputText(payment.getMerchantUrl());
        binding.merchantIban.setInputText(FormattingUtils.formatIban(payment.getMerchantIban()));
        binding.amount.setInputText(FormattingUtils.formatAmount(payment.getAmount()));
        binding.postingDate.setInputText(payment.getPostingDateDescription());
        binding.variableSymbol.setInputText(payment.getVs());
        binding.specificSymbol.setInputText(payment.getSs());
        binding.constantSymbol.setInputText(payment.getCs());
        binding.endToEndReference.setInputText(payment.getEndToEndReference());
        binding.description.setInputText(payment.getDescription());
        // A null canChangeDescription counts as false, so the description stays editable only when
        // the payment explicitly allows it.
        binding.description.setEnabled(payment.getCanChangeDescription() != null && payment.getCanChangeDescription());
    }

    /**
     * Taken from the application singletons when the view model is constructed.
     */
    ECommerceService service = TatraApp.getSingletons().getServices().getECommerceService();

    /**
     * Passed to the error translator as the list of required field keys; it holds a single entry.
     */
    public List<String> getRequiredFields() {
        List<String> result = new ArrayList<>();
        result.add(E.a(63053));
        return result;
    }

    /**
     * Never returns null: a missing payer becomes a new empty PayerBase, so setPayer(null)
     * effectively resets the selection.
     */
    public PayerBase getPayer() {
        if (payer == null) {
            payer = new PayerBase();
        }
        return payer;
    }

    public ECommercePayment getPayment() {
        return paymentState.getData();
    }

    public ECommercePaymentSource getSource() {
        return source;
    }

    public interface IECommerceViewModel {

        void showPayerError();

        void showProcessing();

        void onInitSuccess(InitECommerceResponse initResponse);

        void showGenericError();

        void onInitError(Throwable throwable, String message);

        void showNoticeError();

        void onPaymentError(Throwable throwable, String message);

        void onPaymentLoaded();
    }

    /**
     * The display fields are disabled once at bind; description is enabled or disabled later by
     * fillFields.
     */
    public void bind(View view, IECommerceViewModel listener) {
        super.onViewCreated(view);
        binding = FragmentPaymentEcommerceBinding.bind(view);
        binding.continueButton.setOnClickListener(this::submit);
        disableFields();
        this.listener = listener;
    }

    /**
     * paymentId and source are kept for the later init and cancel requests.
     */
    public void loadPayment(String paymentId, ECommercePaymentSource source) {
        this.paymentId = paymentId;
        this.source = source;
        final GetECommercePaymentRequest request = new GetECommercePaymentRequest();
        request.setId(paymentId);
        final BaseTask<GetECommercePaymentResponse> task = new BaseTask<GetECommercePaymentResponse>(false) {
            @Override
            public GetECommercePaymentResponse run() {
                return service.getECommercePayment(request);
            }
        };

        paymentState.setLoading();
        execute(task, new ViewModelCallback<GetECommercePaymentResponse>() {
            @Override
            public void onCancel(ITask task) {
                paymentState.setCancelled();
                if (listener != null) {
                    paymentState.clear();
                    listener.showGenericError();
                }
            }

            @Override
            protected void onError(Throwable throwable, String message) {
                paymentState.setError(throwable, message);
                if (listener != null) {
                    paymentState.clear();
                    listener.onPaymentError(throwable, message);
                }
            }

            @Override
            public void onSuccess(GetECommercePaymentResponse result, ITask task) {
                // The fields are filled even without a listener, so this needs a bound view at
                // completion time.
                paymentState.setData(result.getPayment());
                fillFields(result.getPayment());
                if (listener != null) {
                    paymentState.clear();
                    listener.onPaymentLoaded();
                }
            }
        });
    }

    /**
     * Maps error property names to fields; only the description is mapped. For example, two errors
     * for description give it focus on the first and set its error flag twice, while errors for
     * unmapped properties are skipped.
     */
    public void showValidationErrors(Collection<ValidationError> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        Map<String, IErrorable> fields = new HashMap<>();
        fields.put(E.a(63054), binding.description);
        Set<String> keys = fields.keySet();
        boolean first = true;
        for (ValidationError error : errors) {
            if (keys.contains(error.getProperty())) {
                IErrorable errorByField = fields.get(error.getProperty());
                if (first) {
                    ((View) errorByField).requestFocus();
                }
                errorByField.setError(true);
                first = false;
            }
        }
    }

    public void setPayer(PayerBase payer) {
        this.payer = payer;
    }

    /**
     * Replays the payment outcome first and then the init outcome, clearing each after delivery.
     * Passing null only detaches.
     */
    public void attach(IECommerceViewModel listener) {
        this.listener = listener;

        if (listener != null) {
            if (paymentState.isInState(LoadingState.State.DONE)) {
                this.listener.onPaymentLoaded();
                paymentState.clear();
            } else if (paymentState.isInState(LoadingState.State.ERROR)) {
                this.listener.onPaymentError(paymentState.getError(), paymentState.getErrorMessage());
                paymentState.clear();
            } else if (paymentState.isInState(LoadingState.State.CANCELLED)) {
                this.listener.showGenericError();
                paymentState.clear();
            }

            if (initState.isInState(LoadingState.State.DONE)) {
                this.listener.onInitSuccess(initState.getData());
                initState.clear();
            } else if (initState.isInState(LoadingState.State.ERROR)) {
                this.listener.onInitError(initState.getError(), initState.getErrorMessage());
                initState.clear();
            } else if (initState.isInState(LoadingState.State.CANCELLED)) {
                this.listener.showNoticeError();
                initState.clear();
            }
        }
    }

    public void cancelPayment() {
        // Runs sendCancelRequest through ViewmodelKt.launch, with its outcome reported on
        // paymentLiveData.
        ViewmodelKt.launch(paymentLiveData, this::sendCancelRequest);
    }

    private Unit sendCancelRequest() {
        // Uses the paymentId stored by loadPayment.
        CancelECommerceRequest request = new CancelECommerceRequest();
        request.setId(paymentId);
        service.cancelECommerce(request);
        return Unit.INSTANCE;
    }
}
