package stub.bankserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.BioLoginEnrollRequest;
import sk.tb.mobapp.login.types.LoginAction;
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus;
import sk.tb.mobapp.login.types.PinAuthorizationInitRequest;
import sk.tb.mobapp.login.types.PinLoginAction;
import sk.tb.mobapp.login.types.PinSrpChallenge;
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest;
import sk.tb.mobapp.types.authorization.PINAuthorizationResponse;

/**
 * The authorizations of the login (sk.tb.mobapp LoginService), on top of the rest of it:
 * <ul>
 * <li>pinAuthorizationInit, an operation authorized by the PIN: the SRP exchange over the client's
 * PIN (the device's registered one once it set one), as the PIN login's; the operation's commit
 * takes the proof and the signature of the PIN request under the exchange's key, a wrong one is
 * refused.</li>
 * <li>The login's offer of biometric login answered with the device's key asks the PIN's
 * confirmation first (a PinLoginAction under a new operation); loginBioExtraAuthCommit, with the
 * PIN authorized, turns biometric login on and takes the answer's PIN authorization setting into
 * the client's settings; no further login step follows.</li>
 * <li>onlineAuthConfirmed and onlineAuthCancelled, the login's authorization that the client
 * confirms on another device ({@link BankServer#confirmLoginOnline}): not verified until then,
 * verified once confirmed, cancelled once the app cancels it; a verified or cancelled one, once
 * answered, is over.</li>
 * </ul>
 */
class LoginAuthorizationEndpoints extends LoginQrActivationEndpoints {

    /** An operation's PIN exchange under way: its SRP exchange and the app's A. */
    private static class PinAuthorization {
        final Srp exchange;
        final byte[] a;

        PinAuthorization(Srp exchange, byte[] a) {
            this.exchange = exchange;
            this.a = a;
        }
    }

    private final Operations operations = new Operations();
    private final Map<OperationId, PinAuthorization> pinAuthorizations = new ConcurrentHashMap<>();
    /** The PIN request that each operation's PIN signs: its content and salt. */
    private final Map<OperationId, PINAuthorizationRequest> pinRequests = new ConcurrentHashMap<>();
    private OnlineAuthorizationStatus onlineAuthorization = OnlineAuthorizationStatus.NOT_VERIFIED;

    LoginAuthorizationEndpoints(Bank bank) throws IOException {
        super(bank);
    }

    public PinSrpChallenge pinAuthorizationInit(@RequestBody PinAuthorizationInitRequest request) {
        if (request == null || request.getOperationId() == null || request.getA() == null) {
            throw ServerError.invalid("a", "The operation and the public value A are required");
        }
        Srp exchange = pinExchange();
        pinAuthorizations.put(request.getOperationId(), new PinAuthorization(exchange, request.getA()));
        PinSrpChallenge challenge = new PinSrpChallenge();
        challenge.setSaltKey(request.getOperationId().getValue());
        challenge.setS(exchange.salt);
        challenge.setB(exchange.publicBytes());
        return challenge;
    }

    /** With the device's key, the offer waits for the PIN's confirmation; without, it is taken as before. */
    @Override
    public LoginAction bioLoginEnroll(@RequestBody BioLoginEnrollRequest request) {
        if (request == null || request.getBioLoginEnrollParams() == null) {
            return super.bioLoginEnroll(request);
        }
        OperationId id = operations.add(() -> super.bioLoginEnroll(request));
        PINAuthorizationRequest pin = new PINAuthorizationRequest();
        pin.setResponseContent(("bioLoginEnroll " + id.getValue()).getBytes(StandardCharsets.UTF_8));
        pin.setSalt(Srp.randomSalt());
        pinRequests.put(id, pin);
        PinLoginAction action = new PinLoginAction();
        action.setOperationId(id);
        action.setAuthorizationRequest(pin);
        return action;
    }

    public LoginAction loginBioExtraAuthCommit(@RequestBody CommitRequest request) {
        authorizeByPin(request);
        operations.commit(request);
        pinRequests.remove(request.getOperationId());
        return null;
    }

    /** The commit's PIN proof and request signature against its operation's exchange, used up either way. */
    private void authorizeByPin(CommitRequest request) {
        OperationId id = request == null ? null : request.getOperationId();
        PinAuthorization pending = id == null ? null : pinAuthorizations.remove(id);
        PINAuthorizationRequest pin = id == null ? null : pinRequests.get(id);
        if (pending == null || pin == null || !(request.getAuthorization() instanceof PINAuthorizationResponse)) {
            throw new ServerError(403, "PIN_AUTHORIZATION_FAILED", "The operation is not authorized by the PIN");
        }
        PINAuthorizationResponse response = (PINAuthorizationResponse) request.getAuthorization();
        byte[] key = pending.exchange.verify(pending.a, response.getM());
        if (key == null || response.getRequestSignature() == null
                || !MessageDigest.isEqual(signature(key, pin), response.getRequestSignature())) {
            throw new ServerError(403, "PIN_AUTHORIZATION_FAILED", "Wrong PIN");
        }
    }

    /** HMAC-SHA256 under the exchange's key of the PIN request's content and salt. */
    private static byte[] signature(byte[] key, PINAuthorizationRequest pin) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(pin.getResponseContent());
            mac.update(pin.getSalt());
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized VerifyOnlineAuthResponse onlineAuthConfirmed() {
        VerifyOnlineAuthResponse response = new VerifyOnlineAuthResponse(onlineAuthorization);
        response.setSuccess(onlineAuthorization == OnlineAuthorizationStatus.VERIFIED);
        onlineAuthorization = OnlineAuthorizationStatus.NOT_VERIFIED;
        return response;
    }

    public synchronized void onlineAuthCancelled() {
        onlineAuthorization = OnlineAuthorizationStatus.CANCELLED;
    }

    /** The client confirms the login's authorization on another device. */
    synchronized void confirmOnline() {
        onlineAuthorization = OnlineAuthorizationStatus.VERIFIED;
    }
}
