/*
 * Creates a PIN in two phases. Digits fill firstPin until it is full, then input is disabled and
 * currentPin switches to confirmPin until toggleStep re-enables it. When the confirmation fills, a
 * matching pair is submitted through submitPin, and a mismatch is reported to the listener.
 * onViewCreated must run first, because it creates both buffers and enables input.
 */
package sk.tb.ib.tatraandroid.vm.authorization_vm;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.fragment.iface.IPasswordsNotMatchListener;
import sk.tb.ib.tatraandroid.securitymodule.PINContext;
import sk.tb.ib.tatraandroid.session.SessionService;
import sk.tb.ib.tatraandroid.vm.PairingViewModel;

public class PINCreateViewModel extends PairingViewModel {

    /**
     * Points at whichever of firstPin or confirmPin receives digits. Code elsewhere compares it to
     * them by identity.
     */
    private PINContext currentPin;
    private PINContext firstPin;
    private PINContext confirmPin;
    private IPasswordsNotMatchListener listener;

    /**
     * Each dot LiveData holds a boolean[] of PIN_LENGTH entries, with true meaning empty.
     */
    public MutableLiveData pinDots = new MutableLiveData();
    public MutableLiveData confirmDots = new MutableLiveData();
    public MutableLiveData firstStep = new MutableLiveData();
    public MutableLiveData secondStep = new MutableLiveData();
    public MutableLiveData inputEnabled = new MutableLiveData();

    public PINCreateViewModel(SessionService sessionService) {
        super(sessionService);
    }

    private void comparePins() {
        if (firstPin.isEqualToPIN(confirmPin)) {
            // Input is disabled before submitPin, so no key can change the PIN during submission.
            // On a mismatch, both buffers are cleared and input returns to the first PIN.
            inputEnabled.setValue(false);
            submitPin(firstPin);
        } else {
            Toast.makeText(TatraApp.getContext(), R.string.pin_mismatch, Toast.LENGTH_SHORT).show();
            firstPin.clear();
            confirmPin.clear();
            currentPin = firstPin;
            updateDots();
        }
    }

    private void updateDots() {
        int firstCount = 0;
        int secondCount = 0;
        if (firstPin != null) {
            firstCount = firstPin.length();
        }
        if (confirmPin != null) {
            secondCount = confirmPin.length();
        }
        boolean[] dots1 = new boolean[PINContext.PIN_LENGTH];
        boolean[] dots2 = new boolean[PINContext.PIN_LENGTH];
        for (int i = 0; i < dots1.length; i++) {
            dots1[i] = firstCount <= i;
            dots2[i] = secondCount <= i;
        }
        pinDots.setValue(dots1);
        confirmDots.setValue(dots2);
    }

    /**
     * Returns true only on the digit that completes firstPin. Every digit of the confirmation
     * returns false, and the completing one triggers the match check.
     */
    public boolean addDigit(int i) {
        if (currentPin == null) {
            return false;
        }
        //if input isn't enabled, just ignore key
        if (inputEnabled.getValue() == null || !(boolean) inputEnabled.getValue()) {
            return false;
        }

        boolean success = currentPin.addCharacter(i + 0x30);
        boolean completed = false;

        // After the switch, input stays off until toggleStep runs, so the first confirmation digit
        // cannot arrive through this same call.
        if (currentPin.length() == currentPin.maxLength() && currentPin == firstPin) {
            currentPin = confirmPin;
            completed = true;
            inputEnabled.setValue(false);
        }
        updateDots();
        // Acts only when the confirmation is full and is the current buffer. A match goes through
        // comparePins. A mismatch only notifies the listener and leaves both buffers filled.
        if (success && confirmPin.length() == confirmPin.maxLength()) {
            if (currentPin == confirmPin) {
                if (firstPin.isEqualToPIN(confirmPin)) {
                    comparePins();
                } else {
                    if (listener != null) {
                        listener.onPasswordsNotMatch();
                    }
                }
            }
        }
        return completed;
    }

    /**
     * Starts a fresh pair of buffers with step one showing. It does not change inputEnabled.
     */
    public void reset() {
        firstPin = new PINContext();
        confirmPin = new PINContext();

        currentPin = firstPin;
        firstStep.setValue(true);
        secondStep.setValue(false);
        updateDots();
    }

    public void setListener(IPasswordsNotMatchListener listener) {
        this.listener = listener;
    }

    /**
     * Re-enables input and flips which step flag is true. A null firstStep counts as false, so the
     * view switches to step one.
     */
    public void toggleStep() {
        inputEnabled.setValue(true);

        if (firstStep.getValue() != null && (boolean) firstStep.getValue()) {
            firstStep.setValue(false);
            secondStep.setValue(true);
        } else {
            firstStep.setValue(true);
            secondStep.setValue(false);
        }
    }

    public boolean deleteDigit() {
        // Deleting follows the same input gate as adding. The dots refresh even when nothing was
        // removed.
        if (currentPin == null || (inputEnabled.getValue() == null || !(boolean) inputEnabled.getValue())) {
            return false;
        }
        boolean success = currentPin.removeLastCharacter();
        updateDots();
        return success;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onViewCreated having created both buffers. Nulling currentPin makes later key
        // presses return false.
        firstPin.destroy();
        confirmPin.destroy();

        firstPin = null;
        confirmPin = null;
        currentPin = null;
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        // reset leaves inputEnabled untouched, so input is turned on here once the view exists.
        reset();
        inputEnabled.setValue(true);
    }
}
