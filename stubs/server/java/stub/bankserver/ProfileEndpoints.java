package stub.bankserver;

import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.profile.types.EmailVerificationResult;
import sk.tb.mobapp.idcard.types.IdCardParams;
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

    /**
     * The client's new identity document: it must be the client's (the names as the profile holds
     * them) and still valid; the profile then takes its number and expiry.
     */
    public synchronized void confirmIdData(@RequestBody IdCardParams params) {
        ProfileData profile = bank.client.profile;
        if (params == null || !profile.getFirstName().equalsIgnoreCase(trim(params.getFirstName()))
                || !profile.getSurname().equalsIgnoreCase(trim(params.getLastName()))) {
            throw ServerError.invalid("name", "The document is not the client's");
        }
        if (trim(params.getDocumentNumber()).isEmpty()) {
            throw ServerError.invalid("documentNumber", "The document number is missing");
        }
        if (params.getDateOfExpiry() == null || params.getDateOfExpiry().before(new Date())) {
            throw ServerError.invalid("dateOfExpiry", "The document has expired");
        }
        profile.setIdNumber(trim(params.getDocumentNumber()));
        profile.setExpiryDate(params.getDateOfExpiry());
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    List<String> sentEmails() {
        return emails;
    }

    private void sendOtp() {
        otp = String.format("%06d", random.nextInt(1_000_000));
        emails.add(otp);
    }
}
