package stub.bankserver;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.profile.types.EmailVerificationResult;
import sk.tb.mobapp.profile.types.ProfileData;
import sk.tb.mobapp.profile.types.ProfileResendEmailOtpResult;
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpRequest;
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpResult;
import sk.tb.mobapp.profile.types.ProfileSetEmailVerifyOtpRequest;
import sk.tb.mobapp.profile.types.ProfileSetEmailVerifyOtpResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * The client's profile (sk.tb.mobapp ProfileService) from the bank's state, and the change of its
 * e-mail: the new address gets a one-time code (sent to an outbox that {@link BankServer#sentEmails}
 * shows), and the profile takes the address once the code comes back.
 */
class ProfileEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();
    private final List<String> emails = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private String pendingEmail;
    private boolean pendingLoginOn;
    private String otp;

    ProfileEndpoints(Bank bank) {
        this.bank = bank;
    }

    public ProfileData getProfileData() {
        return bank.client.profile;
    }

    public GenericInitResult initSendEmailOtp(@RequestBody ProfileSendEmailOtpRequest request) {
        String email = request == null || request.getEmail() == null ? "" : request.getEmail().trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ServerError.invalid("email", "The e-mail address is not valid");
        }
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (this) {
                pendingEmail = email;
                pendingLoginOn = request.isEmailLoginOn();
                sendOtp();
            }
        }));
        return result;
    }

    public ProfileSendEmailOtpResult commitSendEmailOtp(@RequestBody CommitRequest request) {
        operations.commit(request);
        ProfileSendEmailOtpResult result = new ProfileSendEmailOtpResult();
        result.setVerifyEmailOtp(true);
        return result;
    }

    public synchronized ProfileResendEmailOtpResult resendEmailOtp() {
        if (pendingEmail == null) {
            throw ServerError.invalid("email", "No e-mail address waits for its code");
        }
        sendOtp();
        return new ProfileResendEmailOtpResult();
    }

    public synchronized ProfileSetEmailVerifyOtpResult setEmailVerifyOtp(@RequestBody ProfileSetEmailVerifyOtpRequest request) {
        if (pendingEmail == null || request == null || !otp.equals(request.getOtp())) {
            throw ServerError.invalid("otp", "The code is not valid");
        }
        ProfileData profile = bank.client.profile;
        boolean changed = !pendingEmail.equalsIgnoreCase(profile.getEmail());
        profile.setEmail(pendingEmail);
        profile.setEmailVerified(true);
        profile.setEmailLoginOn(pendingLoginOn);
        pendingEmail = null;
        otp = null;
        ProfileSetEmailVerifyOtpResult result = new ProfileSetEmailVerifyOtpResult();
        result.setEmailVerificationResult(changed ? EmailVerificationResult.EMAIL_CHANGED : EmailVerificationResult.EMAIL_VERIFIED);
        return result;
    }

    List<String> sentEmails() {
        return emails;
    }

    private void sendOtp() {
        otp = String.format("%06d", random.nextInt(1_000_000));
        emails.add(otp);
    }
}
