package stub.bankserver;

import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.ActivationInitResponse;
import sk.tb.mobapp.login.types.AutologoutResponse;
import sk.tb.mobapp.login.types.FailedPinLogin;
import sk.tb.mobapp.login.types.FailedSmsVerification;
import sk.tb.mobapp.login.types.FailedSmsVerifyReason;
import sk.tb.mobapp.login.types.FailedVerifyPassword;
import sk.tb.mobapp.login.types.HelloRequest;
import sk.tb.mobapp.login.types.HelloResponse;
import sk.tb.mobapp.login.types.PasswordOk;
import sk.tb.mobapp.login.types.PinLoginActionInitRequest;
import sk.tb.mobapp.login.types.PinSrpChallenge;
import sk.tb.mobapp.login.types.PingResponse;
import sk.tb.mobapp.login.types.SmsActivationInitRequest;
import sk.tb.mobapp.login.types.SmsActivationInitResponse;
import sk.tb.mobapp.login.types.SmsActivationVerifyRequest;
import sk.tb.mobapp.login.types.SmsActivationVerifyResponse;
import sk.tb.mobapp.login.types.SmsOk;
import sk.tb.mobapp.login.types.SrpChallenge;
import sk.tb.mobapp.login.types.SystemInfo;
import sk.tb.mobapp.login.types.VerifyPasswordResponse;
import sk.tb.mobapp.login.types.VersionStatus;
import sk.tb.mobapp.types.authorization.PINAuthorizationResponse;

/**
 * The device's hello (sk.tb.mobapp LoginService) and the login by PID and password, which a
 * plain stand-in of the bank's sign-in checks against the data file's client: a right password
 * opens a session, a wrong one answers the failed login; the autologout ends the session. The
 * device's activation by an SMS code (sent to an outbox that {@link BankServer#sentSms} shows)
 * and the PIN login of the activated device are SRP exchanges ({@link Srp}) over the code and the
 * client's PIN.
 */
class LoginEndpoints {

    /** The PID and password that the login screen sends. */
    static class PasswordLogin {
        String pid;
        String password;
    }

    /** An answer that opens the session: the server sets its cookie. */
    static class Session {
        final Object answer;

        Session(Object answer) {
            this.answer = answer;
        }
    }

    /** An answer that ends the session: the server forgets its cookie. */
    static class EndSession {
        final Object answer;

        EndSession(Object answer) {
            this.answer = answer;
        }
    }

    private final Bank bank;
    private final SecureRandom random = new SecureRandom();
    private final List<String> sms = new CopyOnWriteArrayList<>();

    /** The activation under way: its SRP exchange over the SMS code and the app's A. */
    private Srp activation;
    private byte[] activationA;
    /** Whether the client's device has been activated (paired). */
    private boolean paired;
    /** The PIN login under way: its SRP exchange over the client's PIN and the app's A. */
    private Srp pinLogin;
    private byte[] pinA;

    LoginEndpoints(Bank bank) {
        this.bank = bank;
    }

    public HelloResponse hello(@RequestBody HelloRequest request) {
        if (request == null || request.getDeviceName() == null) {
            throw ServerError.invalid("deviceName", "The device name is missing");
        }
        HelloResponse response = new HelloResponse();
        response.setDeviceId(request.getDeviceId() != null ? request.getDeviceId() : UUID.randomUUID().toString());
        response.setPaired(request.isPaired() && request.getDeviceId() != null);
        response.setVersionStatus(VersionStatus.OK);
        response.setServiceMovementOnline(true);
        response.setServicePaymentOnline(true);
        response.setCurrentSystemTime(new Date());
        response.setCurrentBankingDate(new Date());
        return response;
    }

    /** The system's state now, as the hello gives it. */
    public PingResponse ping() {
        SystemInfo info = new SystemInfo();
        info.setServiceMovementOnline(true);
        info.setServicePaymentOnline(true);
        info.setCurrentSystemTime(new Date());
        info.setCurrentBankingDate(new Date());
        PingResponse response = new PingResponse();
        response.setSystemInfo(info);
        return response;
    }

    /** The activation's init: the bank gives no hint for the PID login screen. */
    public ActivationInitResponse activationInit() {
        return new ActivationInitResponse();
    }

    public Object verifyPassword(@RequestBody PasswordLogin login) {
        if (login == null || login.pid == null || login.password == null) {
            throw ServerError.invalid("pid", "PID and password are required");
        }
        if (!login.pid.equals(bank.client.pid) || !login.password.equals(bank.client.password)) {
            return new VerifyPasswordResponse(new FailedVerifyPassword("Wrong PID or password"));
        }
        PasswordOk ok = new PasswordOk();
        ok.setSalt(bytes());
        ok.setB(bytes());
        // The PID goes back as the challenge that the device's activation continues with.
        ok.setChallenge(login.pid);
        return new Session(new VerifyPasswordResponse(ok));
    }

    /** The app's logout on inactivity: the session ends, the answer says why. */
    public Object autologout() {
        AutologoutResponse response = new AutologoutResponse();
        response.setReasonTitle("Logged out");
        response.setReasonMessage("You were logged out after a time without activity");
        return new EndSession(response);
    }

    /**
     * The activation's start for the client logged in by PID: a new code goes out by SMS, and the
     * challenge is the SRP exchange over it.
     */
    public synchronized SmsActivationInitResponse smsActivationInit(@RequestBody SmsActivationInitRequest request) {
        if (request == null || request.getA() == null) {
            throw ServerError.invalid("a", "The public value A is missing");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.add(code);
        return new SmsActivationInitResponse(startActivation(code, request.getA()));
    }

    /**
     * An activation's SRP exchange over its secret (the SMS code, a confirmed QR code's token) and
     * the app's A, which smsActivationVerify completes.
     */
    synchronized SrpChallenge startActivation(String secret, byte[] a) {
        activation = new Srp(bank.client.pid, secret);
        activationA = a;
        SrpChallenge challenge = new SrpChallenge();
        challenge.setSalt(activation.salt);
        challenge.setB(activation.publicBytes());
        return challenge;
    }

    /** A right proof of the SMS code pairs the device; a wrong one is refused. */
    public synchronized SmsActivationVerifyResponse smsActivationVerify(@RequestBody SmsActivationVerifyRequest request) {
        byte[] key = activation == null || request == null ? null : activation.verify(activationA, request.getMs());
        if (key == null) {
            return new SmsActivationVerifyResponse(
                    new FailedSmsVerification(FailedSmsVerifyReason.BAD_CODE_TRY_AGAIN, "Wrong SMS code"));
        }
        SmsOk ok = new SmsOk();
        ok.setHamk(Srp.serverProof(activationA, request.getMs(), key));
        activation = null;
        paired = true;
        return new SmsActivationVerifyResponse(ok);
    }

    /** The PIN login's challenge: the SRP exchange over the client's PIN, for a paired device. */
    public synchronized PinSrpChallenge initPinLoginAction(@RequestBody PinLoginActionInitRequest request) {
        if (!paired) {
            throw wrongPin("This device is not activated", true);
        }
        pinLogin = pinExchange();
        pinA = request.getA();
        PinSrpChallenge challenge = new PinSrpChallenge();
        challenge.setSaltKey(UUID.randomUUID().toString());
        challenge.setS(pinLogin.salt);
        challenge.setB(pinLogin.publicBytes());
        return challenge;
    }

    /** A right proof of the PIN opens the session; a wrong one answers FailedPinLogin. */
    public synchronized Object pinLogin(@RequestBody PINAuthorizationResponse response) {
        byte[] key = pinLogin == null || response == null ? null : pinLogin.verify(pinA, response.getM());
        pinLogin = null;
        if (key == null) {
            throw wrongPin("Wrong PIN", false);
        }
        return new Session(null);
    }

    /** A new SRP exchange over the client's PIN. */
    Srp pinExchange() {
        return new Srp(bank.client.pid, bank.client.pin);
    }

    private static ServerError wrongPin(String message, boolean unpaired) {
        ServerError error = new ServerError(403, "PIN_LOGIN_FAILED", message);
        FailedPinLogin failed = new FailedPinLogin();
        failed.setMessage(message);
        failed.setUnpaired(unpaired);
        error.payload = failed;
        return error;
    }

    List<String> sentSms() {
        return List.copyOf(sms);
    }

    /** Sends a text to the client's phone (another service's code). */
    void sendSms(String text) {
        sms.add(text);
    }

    private byte[] bytes() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return bytes;
    }
}
