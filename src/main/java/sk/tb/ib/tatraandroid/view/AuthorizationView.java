package sk.tb.ib.tatraandroid.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sk.tb.ib.tatraandroid.databinding.AuthorizationViewV2Binding;
import sk.tb.ib.tatraandroid.vm.authorization_vm.PINAuthorizableViewModel;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;
import sk.tb.mobapp.types.authorization.AuthorizationResponse;
import sk.tb.mobapp.types.authorization.CVVAuthorizationResponse;
import sk.tb.mobapp.types.authorization.EMVAuthorizationRequest;
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest;
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse;
import sk.tb.mobapp.types.authorization.ForcedEMVPaymentAuthorizationRequest;
import sk.tb.mobapp.types.authorization.ForcedEMVPaymentAuthorizationResponse;
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest;
import sk.tb.mobapp.types.authorization.PINPlusCVVAuthorizationRequest;

/**
 * The authorization of an operation being confirmed: a PIN request shows the PIN field (typed on
 * the view model's keyboard, which signs it), a PIN plus CVV request also the CVV code, an EMV
 * request the code that the card reader computes (typed, or set by setEmvResponse).
 */
public class AuthorizationView extends LinearLayout {

    /** What the view answers: the response, none where the view model signs or nothing is asked. */
    public static class ResponseWrapper {
        private final AuthorizationResponse response;

        ResponseWrapper(AuthorizationResponse response) {
            this.response = response;
        }

        @Nullable
        public AuthorizationResponse getResponse() {
            return response;
        }
    }

    protected final AuthorizationViewV2Binding binding;
    protected AuthorizationRequest request;
    private ObservableField pinDots;
    private Function1<Boolean, Unit> emvInputChangedListener;

    private final Observable.OnPropertyChangedCallback pinDotsCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showPinDots();
        }
    };

    public AuthorizationView(Context context) {
        this(context, null);
    }

    public AuthorizationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = AuthorizationViewV2Binding.inflate(LayoutInflater.from(context), this, true);
        binding.etHwCode.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyEmvInputChanged();
            }
        });
        reset();
    }

    public void setup(@Nullable AuthorizationRequest request, PINAuthorizableViewModel viewModel) {
        reset();
        this.request = request;
        if (request instanceof PINAuthorizationRequest) {
            binding.edPin.setVisibility(VISIBLE);
            pinDots = viewModel.getPinDots();
            pinDots.addOnPropertyChangedCallback(pinDotsCallback);
            showPinDots();
        }
        if (request instanceof PINPlusCVVAuthorizationRequest || request instanceof EMVAuthorizationRequest) {
            binding.hwCodeLayout.setVisibility(VISIBLE);
            binding.etHwCode.setVisibility(VISIBLE);
        }
        notifyEmvInputChanged();
    }

    /**
     * Told whether the confirmation asks the card reader: an EMV request whose code is not typed.
     */
    public void setEmvInputChangedListener(Function1<Boolean, Unit> listener) {
        emvInputChangedListener = listener;
        notifyEmvInputChanged();
    }

    /** The code that the card reader computed, as if typed. */
    public void setEmvResponse(String code) {
        binding.etHwCode.setInputText(code);
    }

    /**
     * Null while the code that the request asks for is not typed yet.
     */
    @Nullable
    public ResponseWrapper getResponseWrapper() {
        String code = typedCode();
        if (request instanceof PINPlusCVVAuthorizationRequest) {
            if (code.isEmpty()) return null;
            CVVAuthorizationResponse response = new CVVAuthorizationResponse();
            response.setCode(code);
            return new ResponseWrapper(response);
        }
        if (request instanceof EMVAuthorizationRequest) {
            if (code.isEmpty()) return null;
            return new ResponseWrapper(request instanceof ForcedEMVPaymentAuthorizationRequest
                    ? new ForcedEMVPaymentAuthorizationResponse(code, false)
                    : new EMVChallengeAuthorizationResponse(code, false));
        }
        return new ResponseWrapper(null);
    }

    /** Empties the typed code. */
    public void clear() {
        binding.etHwCode.setInputText("");
    }

    /** Empties the view and hides its inputs until the next authorization is shown. */
    public void reset() {
        clear();
        if (pinDots != null) {
            pinDots.removeOnPropertyChangedCallback(pinDotsCallback);
            pinDots = null;
        }
        request = null;
        binding.edPin.setText("");
        for (View view : new View[]{binding.edPin, binding.hwCodeLayout, binding.etHwCode, binding.pinIbLayout,
                binding.pinIbDivider, binding.pinIb, binding.etUsername, binding.tvForgetPin, binding.tvInfo}) {
            view.setVisibility(GONE);
        }
    }

    private String typedCode() {
        return binding.etHwCode.getInputTextValue().trim();
    }

    private void notifyEmvInputChanged() {
        if (emvInputChangedListener != null) {
            emvInputChangedListener.invoke(request instanceof EMVAuthorizationRequest && typedCode().isEmpty());
        }
    }

    // The PIN field shows one masked character for each digit typed so far.
    private void showPinDots() {
        boolean[] dots = pinDots == null ? null : (boolean[]) pinDots.get();
        int typed = 0;
        if (dots != null) {
            for (boolean empty : dots) {
                if (!empty) typed++;
            }
        }
        binding.edPin.setText("0".repeat(typed));
    }

    /*
     * An authorization item (ItemAuthorizationBindingImpl) shows the request's parts through these.
     */

    /** An item shows while there is a request to authorize. */
    public boolean isItemVisible(@Nullable AuthorizationRequest request) {
        return request != null;
    }

    /** The typed code: a card's CVV or the card reader's response. */
    public boolean isFirstInputVisible(@Nullable AuthorizationRequest request) {
        return request instanceof PINPlusCVVAuthorizationRequest || request instanceof EMVAuthorizationRequest;
    }

    public boolean isPinInputVisible(@Nullable AuthorizationRequest request) {
        return request instanceof PINAuthorizationRequest;
    }

    public boolean isPinContainerVisible(@Nullable AuthorizationRequest request) {
        return request instanceof PINAuthorizationRequest;
    }

    /** The amount that a forced card reader payment signs, shown highlighted. */
    @Nullable
    public String getAmount(@Nullable AuthorizationRequest request) {
        return request instanceof ForcedEMVPaymentAuthorizationRequest ? ((ForcedEMVPaymentAuthorizationRequest) request).getAmount() : null;
    }

    public boolean isAmountHighlighted(@Nullable AuthorizationRequest request) {
        return request instanceof ForcedEMVPaymentAuthorizationRequest;
    }

    /** What the card reader reads: the challenge, or the account that a forced payment is paid from. */
    @Nullable
    public String getTitle(@Nullable AuthorizationRequest request) {
        if (request instanceof EMVChallengeAuthorizationRequest) return ((EMVChallengeAuthorizationRequest) request).getChallenge();
        if (request instanceof ForcedEMVPaymentAuthorizationRequest) return ((ForcedEMVPaymentAuthorizationRequest) request).getAccount();
        return null;
    }

    /** The requests carry no status text. */
    @Nullable
    public Spanned getStatus(@Nullable AuthorizationRequest request) {
        return null;
    }

    /** The item's submit button: a click on this view, for whoever listens to it. */
    public void onSubmitClick() {
        performClick();
    }
}
