package stub.bankserver;

import java.security.SecureRandom;
import java.util.Date;
import java.util.UUID;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.ActivationInitResponse;
import sk.tb.mobapp.login.types.AutologoutResponse;
import sk.tb.mobapp.login.types.FailedVerifyPassword;
import sk.tb.mobapp.login.types.HelloRequest;
import sk.tb.mobapp.login.types.HelloResponse;
import sk.tb.mobapp.login.types.PasswordOk;
import sk.tb.mobapp.login.types.PingResponse;
import sk.tb.mobapp.login.types.SystemInfo;
import sk.tb.mobapp.login.types.VerifyPasswordResponse;
import sk.tb.mobapp.login.types.VersionStatus;

/**
 * The device's hello (sk.tb.mobapp LoginService) and the login by PID and password, which a
 * plain stand-in of the bank's sign-in checks against the data file's client: a right password
 * opens a session, a wrong one answers the failed login; the autologout ends the session.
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
        return new Session(new VerifyPasswordResponse(ok));
    }

    /** The app's logout on inactivity: the session ends, the answer says why. */
    public Object autologout() {
        AutologoutResponse response = new AutologoutResponse();
        response.setReasonTitle("Logged out");
        response.setReasonMessage("You were logged out after a time without activity");
        return new EndSession(response);
    }

    private byte[] bytes() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return bytes;
    }
}
