package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.profile.types.ProfileCountryCode;
import sk.tb.mobapp.profile.types.ProfileCountryCodes;
import sk.tb.mobapp.profile.types.ProfileData;
import sk.tb.mobapp.profile.types.ProfileInitUpdateOPResponse;
import sk.tb.mobapp.profile.types.ProfileInitVerifyPhoneResponse;
import sk.tb.mobapp.profile.types.ProfilePhone;
import sk.tb.mobapp.profile.types.ProfileSetEmailRequest;
import sk.tb.mobapp.profile.types.ProfileSetMainPhoneRequest;
import sk.tb.mobapp.profile.types.ProfileUpdateRequest;
import sk.tb.mobapp.profile.types.ProfileValidateEmailRequest;

/**
 * The client's contacts and consents in its profile (sk.tb.mobapp ProfileService getCountryCodes,
 * setEmail, validateEmailFormat, initUpdateOP, initSaveMainPhoneAndVerify, updateProfileData): the
 * phone prefixes of the data file's "profileCountryCodes"; a new main phone (a prefix of those, a
 * suffix of digits) becomes the profile's, unverified, and its code goes by SMS as a verification's
 * does (commitVerifyPhone verifies it); an e-mail address is checked for its form or set
 * unverified; a profile that is not editable can't be changed (initUpdateOP says why); the push
 * marketing consent is set.
 */
class ProfileContactEndpoints extends PhoneVerificationEndpoints {

    private static class Data {
        List<ProfileCountryCode> profileCountryCodes = new ArrayList<>();
    }

    private final Bank bank;
    private final List<ProfileCountryCode> countryCodes;

    ProfileContactEndpoints(Bank bank, LoginEndpoints sms) throws IOException {
        super(bank, sms);
        this.bank = bank;
        countryCodes = BankData.read(Data.class).profileCountryCodes;
    }

    public ProfileCountryCodes getCountryCodes() {
        ProfileCountryCodes codes = new ProfileCountryCodes();
        codes.getItems().addAll(countryCodes);
        return codes;
    }

    public void validateEmailFormat(@RequestBody ProfileValidateEmailRequest request) {
        email(request == null ? null : request.getEmail());
    }

    public void setEmail(@RequestBody ProfileSetEmailRequest request) {
        String email = email(request == null ? null : request.getEmail());
        synchronized (bank) {
            ProfileData profile = editable();
            profile.setEmail(email);
            profile.setEmailVerified(false);
        }
    }

    public ProfileInitUpdateOPResponse initUpdateOP() {
        ProfileInitUpdateOPResponse response = new ProfileInitUpdateOPResponse();
        synchronized (bank) {
            if (!bank.client.profile.isEditable()) {
                response.setUnavailabilityReason("Your profile can be changed only at a branch");
            }
        }
        return response;
    }

    public ProfileInitVerifyPhoneResponse initSaveMainPhoneAndVerify(@RequestBody ProfileSetMainPhoneRequest request) {
        String suffix = request == null || request.getNumberSuffix() == null ? "" : request.getNumberSuffix().replace(" ", "");
        ProfileCountryCode prefix = countryCodes.stream()
                .filter(c -> request != null && c.getTelephonePrefix().equals(request.getCountryCode())).findFirst()
                .orElseThrow(() -> ServerError.invalid("countryCode", "Choose the phone's country"));
        if (!suffix.matches("[0-9]{6,12}")) {
            throw ServerError.invalid("numberSuffix", "The phone number is not valid");
        }
        synchronized (bank) {
            ProfilePhone phone = new ProfilePhone();
            phone.setCountryCode(prefix.getTelephonePrefix());
            phone.setNumberSuffix(suffix);
            phone.setNumber(prefix.getTelephonePrefix() + " " + suffix);
            editable().setMainPhone(phone);
        }
        return initVerifyPhone();
    }

    public ProfileData updateProfileData(@RequestBody ProfileUpdateRequest request) {
        synchronized (bank) {
            ProfileData profile = bank.client.profile;
            profile.setPushMarketingConsent(request != null && request.isPushMarketingConsent());
            return profile;
        }
    }

    private ProfileData editable() {
        if (!bank.client.profile.isEditable()) {
            throw new ServerError(409, "NOT_EDITABLE", "Your profile can be changed only at a branch");
        }
        return bank.client.profile;
    }

    private static String email(String email) {
        String trimmed = email == null ? "" : email.trim();
        if (!trimmed.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ServerError.invalid("email", "The e-mail address is not valid");
        }
        return trimmed;
    }
}
