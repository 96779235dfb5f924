package stub.bankserver;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.DynamicQrActivationCodeResponse;
import sk.tb.mobapp.login.types.DynamicQrActivationState;
import sk.tb.mobapp.login.types.DynamicQrActivationStateResponse;
import sk.tb.mobapp.login.types.DynamicQrQuality;
import sk.tb.mobapp.login.types.InitDynamicQrActivationRequest;
import sk.tb.mobapp.login.types.InitDynamicQrActivationResponse;
import sk.tb.mobapp.login.types.PasswordOk;
import sk.tb.mobapp.login.types.SetLrsBase;
import sk.tb.mobapp.login.types.SmsActivationInitRequest;
import sk.tb.mobapp.login.types.SmsActivationVerifyRequest;
import sk.tb.mobapp.login.types.SmsActivationVerifyResponse;
import sk.tb.mobapp.login.types.SrpChallenge;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * The device's activation by a dynamic QR code (sk.tb.mobapp LoginService), on top of the rest of
 * the login, before any session: the app shows one code after another (the data file's
 * "dynamicQrActivation" gives their life and quality and the screen's texts) until the client's
 * internet banking confirms the code that it read ({@link BankServer#confirmQrActivation}); the
 * code's state is then ACCEPTED and the activation's CONFIRMED with a new token, or CANCELLED once
 * the app cancels it. The token pairs the device by the SRP exchange of the SMS activation
 * (dynamicQrPairingInit answers the client's PID with the exchange's salt and B, dynamicQrPairingVerify
 * checks the proof and opens the session), whose answer gives the salt of the device's new PIN;
 * setLrs then registers that PIN's SRP verifier (encryptedLrs), by which the PIN logins go on.
 */
class LoginQrActivationEndpoints extends LoginEmvEndpoints {

    /** The activation's settings and the texts of its screen. */
    private static class Settings {
        int codeDurationMs;
        DynamicQrQuality codeQuality;
        String waitingToConfirmTitle;
        String waitingToConfirmSubtitle;
        String confirmedTitle;
        String confirmedSubtitle;
        String cancelledTitle;
        String cancelledSubtitle;
    }

    private static class Data {
        Settings dynamicQrActivation;
    }

    private final Bank bank;
    private final Settings settings;
    private final SecureRandom random = new SecureRandom();

    /** The activation under way: its state, the code shown last and, once confirmed, its token. */
    private DynamicQrActivationState state;
    private String code;
    private String token;
    /** The salt that the paired device's new PIN is registered with, and that PIN's verifier. */
    private byte[] pinSalt;
    private byte[] registeredSalt;
    private BigInteger registeredVerifier;

    LoginQrActivationEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        settings = BankData.read(Data.class).dynamicQrActivation;
    }

    /** A new activation, pending until internet banking confirms one of its codes. */
    public synchronized InitDynamicQrActivationResponse initDynamicQrActivation(@RequestBody InitDynamicQrActivationRequest request) {
        if (request == null || request.getCoordinates() == null) {
            throw ServerError.invalid("coordinates", "The device's location is missing");
        }
        state = DynamicQrActivationState.PENDING;
        code = null;
        token = null;
        InitDynamicQrActivationResponse response = new InitDynamicQrActivationResponse();
        response.setCodeDurationMs(settings.codeDurationMs);
        response.setCodeQuality(settings.codeQuality);
        response.setWaitingToConfirmTitle(new FormattedText(settings.waitingToConfirmTitle));
        response.setWaitingToConfirmSubtitle(new FormattedText(settings.waitingToConfirmSubtitle));
        return response;
    }

    /** While pending, a new code (the QR code's text) that replaces the last; else the state alone. */
    public synchronized DynamicQrActivationCodeResponse getNextDynamicQrActivationCode() {
        DynamicQrActivationCodeResponse response = new DynamicQrActivationCodeResponse();
        response.setState(activation() == DynamicQrActivationState.CONFIRMED ? DynamicQrActivationState.ACCEPTED : state);
        if (state == DynamicQrActivationState.PENDING) {
            code = String.format("%08d", random.nextInt(100_000_000));
            response.setMessage(code);
        }
        return response;
    }

    /** The activation's state; a confirmed one gives the token that pairs the device. */
    public synchronized DynamicQrActivationStateResponse getDynamicQrActivationState() {
        DynamicQrActivationStateResponse response = new DynamicQrActivationStateResponse();
        response.setState(activation());
        if (state == DynamicQrActivationState.CONFIRMED) {
            response.setChallenge(token);
            response.setTitle(new FormattedText(settings.confirmedTitle));
            response.setSubtitle(new FormattedText(settings.confirmedSubtitle));
        } else if (state == DynamicQrActivationState.CANCELLED) {
            response.setTitle(new FormattedText(settings.cancelledTitle));
            response.setSubtitle(new FormattedText(settings.cancelledSubtitle));
        }
        return response;
    }

    public synchronized void cancelDynamicQrCodeActivation() {
        activation();
        state = DynamicQrActivationState.CANCELLED;
        token = null;
    }

    /** Internet banking confirms the code that it read: the pending activation whose last code it is. */
    synchronized void confirm(String readCode) {
        if (state != DynamicQrActivationState.PENDING || code == null || !code.equals(readCode)) {
            throw new IllegalStateException("No pending activation shows the code " + readCode);
        }
        state = DynamicQrActivationState.CONFIRMED;
        token = UUID.randomUUID().toString();
    }

    /** The confirmed activation's SRP exchange over its token, for the client whose internet banking confirmed it. */
    public synchronized PasswordOk dynamicQrPairingInit(@RequestBody SmsActivationInitRequest request) {
        if (request == null || request.getA() == null) {
            throw ServerError.invalid("a", "The public value A is missing");
        }
        if (state != DynamicQrActivationState.CONFIRMED) {
            throw new ServerError(409, "ACTIVATION_NOT_CONFIRMED", "No confirmed activation");
        }
        SrpChallenge challenge = startActivation(token, request.getA());
        state = null;
        token = null;
        PasswordOk ok = new PasswordOk();
        ok.setSalt(challenge.getSalt());
        ok.setB(challenge.getB());
        ok.setChallenge(bank.client.pid);
        return ok;
    }

    /** A right proof of the token pairs the device and opens the session, giving the salt of its new PIN. */
    public synchronized Object dynamicQrPairingVerify(@RequestBody SmsActivationVerifyRequest request) {
        SmsActivationVerifyResponse response = smsActivationVerify(request);
        if (response.getSuccess() == null) {
            return response;
        }
        pinSalt = Srp.randomSalt();
        response.getSuccess().setEncryptedSalt(pinSalt);
        return new Session(response);
    }

    /** The paired device's new PIN: its SRP verifier over the salt that the pairing gave. */
    public synchronized void setLrs(@RequestBody SetLrsBase request) {
        if (pinSalt == null) {
            throw new ServerError(409, "NO_PAIRING", "No pairing waits for a new PIN");
        }
        if (request == null || request.getEncryptedLrs() == null) {
            throw ServerError.invalid("encryptedLrs", "The PIN's verifier is missing");
        }
        registeredSalt = pinSalt;
        registeredVerifier = new BigInteger(1, request.getEncryptedLrs());
        pinSalt = null;
    }

    /** The registered PIN once the device set one, else the client's. */
    @Override
    synchronized Srp pinExchange() {
        return registeredVerifier == null ? super.pinExchange() : new Srp(registeredSalt, registeredVerifier);
    }

    /** The activation's state: an error when none is under way. */
    private DynamicQrActivationState activation() {
        if (state == null) {
            throw new ServerError(404, "NO_ACTIVATION", "No activation by a QR code is under way");
        }
        return state;
    }
}
