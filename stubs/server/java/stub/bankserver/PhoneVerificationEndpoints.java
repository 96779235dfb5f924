package stub.bankserver;

import java.security.SecureRandom;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.FailedSmsVerifyReason;
import sk.tb.mobapp.profile.types.CommitVerifyPhoneResult;
import sk.tb.mobapp.profile.types.ProfileInitVerifyPhoneResponse;
import sk.tb.mobapp.profile.types.ProfilePhone;
import sk.tb.mobapp.profile.types.ProfileVerifyPhoneRequest;

/**
 * The verification of the client's phone (sk.tb.mobapp ProfileService initVerifyPhone, resendCode
 * and commitVerifyPhone), beside the rest of the profile: each start or resend sends a new code by
 * SMS (the outbox that {@link BankServer#sentSms} shows); the last code sent, typed back, verifies
 * the client's main phone, another code is refused with BAD_CODE_TRY_AGAIN.
 */
class PhoneVerificationEndpoints extends ProfileEndpoints {

    private final Bank bank;
    private final LoginEndpoints sms;
    private final SecureRandom random = new SecureRandom();
    private String code;

    PhoneVerificationEndpoints(Bank bank, LoginEndpoints sms) {
        super(bank);
        this.bank = bank;
        this.sms = sms;
    }

    public synchronized ProfileInitVerifyPhoneResponse initVerifyPhone() {
        code = String.format("%06d", random.nextInt(1_000_000));
        sms.sendSms(code);
        return new ProfileInitVerifyPhoneResponse();
    }

    public ProfileInitVerifyPhoneResponse resendCode() {
        return initVerifyPhone();
    }

    public synchronized CommitVerifyPhoneResult commitVerifyPhone(@RequestBody ProfileVerifyPhoneRequest request) {
        CommitVerifyPhoneResult result = new CommitVerifyPhoneResult();
        if (code == null || request == null || !code.equals(request.getEnteredCode())) {
            result.setFailedSmsVerifyReason(FailedSmsVerifyReason.BAD_CODE_TRY_AGAIN);
            return result;
        }
        code = null;
        synchronized (bank) {
            ProfilePhone phone = bank.client.profile.getMainPhone();
            if (phone == null) {
                phone = new ProfilePhone();
                bank.client.profile.setMainPhone(phone);
            }
            phone.setVerified(true);
            result.setProfilePhone(phone);
        }
        return result;
    }
}
