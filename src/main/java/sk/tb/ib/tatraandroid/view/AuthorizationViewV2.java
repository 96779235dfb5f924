package sk.tb.ib.tatraandroid.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import sk.tb.ib.tatraandroid.vm.authorization_vm.google_vm.PINAuthorizableConfirmGoogleViewModel;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;
import sk.tb.mobapp.types.authorization.EMVAuthorizationRequest;

/**
 * The authorization view of the Compose confirmation screens: it tells its view model which
 * authorization is shown (the PIN keyboard, the signature) and asks the view model's card reader
 * for an EMV code.
 */
public class AuthorizationViewV2 extends AuthorizationView {

    public AuthorizationViewV2(Context context) {
        this(context, null);
    }

    public AuthorizationViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the inputs of the request; the request already shown keeps what was typed.
     */
    public void setAuthorization(@Nullable AuthorizationRequest request, PINAuthorizableConfirmGoogleViewModel viewModel) {
        if (request != null && request == this.request) return;
        setup(request, viewModel);
        viewModel.setAuthorizationRequest(request);
        if (request instanceof EMVAuthorizationRequest) {
            binding.pinIbLayout.setVisibility(VISIBLE);
            binding.pinIbDivider.setVisibility(VISIBLE);
            binding.pinIb.setVisibility(VISIBLE);
            binding.pinIb.setOnClickListener(v -> viewModel.reader().startReading(getContext()));
        }
    }

    @Nullable
    public AuthorizationRequest getAuthorizationRequest() {
        return request;
    }
}
