package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2;
import sk.tb.mobapp.idcard.types.IdCardParams;
import sk.tb.mobapp.idcard.types.IdCardScan;
import sk.tb.mobapp.profile.service.ProfileService;
import sk.tb.mobapp.profile.types.CommitVerifyPhoneResult;
import sk.tb.mobapp.profile.types.ProfileCountryCodes;
import sk.tb.mobapp.profile.types.ProfileData;
import sk.tb.mobapp.profile.types.ProfileInitUpdateOPResponse;
import sk.tb.mobapp.profile.types.ProfileInitVerifyPhoneResponse;
import sk.tb.mobapp.profile.types.ProfilePhone;
import sk.tb.mobapp.profile.types.ProfileProcessRawIdDataResponse;
import sk.tb.mobapp.profile.types.ProfileResendEmailOtpResult;
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpRequest;
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpResult;
import sk.tb.mobapp.profile.types.ProfileSetEmailRequest;
import sk.tb.mobapp.profile.types.ProfileSetEmailVerifyOtpRequest;
import sk.tb.mobapp.profile.types.ProfileSetEmailVerifyOtpResult;
import sk.tb.mobapp.profile.types.ProfileSetMainPhoneRequest;
import sk.tb.mobapp.profile.types.ProfileUpdatePersonRequest;
import sk.tb.mobapp.profile.types.ProfileUpdateRequest;
import sk.tb.mobapp.profile.types.ProfileValidateEmailRequest;
import sk.tb.mobapp.profile.types.ProfileVerifyPhoneRequest;
import sk.tb.mobapp.profile.types.VerifyPhoneInitResult;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link ProfileService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestProfileService implements ProfileService {

    private final RestApiWrapper wrapper;

    public RestProfileService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ProfilePhone commitMainPhoneAndVerify(CommitRequest request) {
        return wrapper.call(ProfileService.class, "commitMainPhoneAndVerify", request, ProfilePhone.class);
    }

    @Override
    public ProfileSendEmailOtpResult commitSendEmailOtp(CommitRequest request) {
        return wrapper.call(ProfileService.class, "commitSendEmailOtp", request, ProfileSendEmailOtpResult.class);
    }

    @Override
    public void commitUpdatePerson(CommitRequest request) {
        wrapper.call(ProfileService.class, "commitUpdatePerson", request, Void.class);
    }

    @Override
    public CommitVerifyPhoneResult commitVerifyPhone(ProfileVerifyPhoneRequest request) {
        return wrapper.call(ProfileService.class, "commitVerifyPhone", request, CommitVerifyPhoneResult.class);
    }

    @Override
    public void confirmIdData(IdCardParams confirmParams) {
        wrapper.call(ProfileService.class, "confirmIdData", confirmParams, Void.class);
    }

    @Override
    public ProfileCountryCodes getCountryCodes() {
        return wrapper.call(ProfileService.class, "getCountryCodes", null, ProfileCountryCodes.class);
    }

    @Override
    public DotDocumentConfiguration2 getDocumentScanConfig2() {
        return wrapper.call(ProfileService.class, "getDocumentScanConfig2", null, DotDocumentConfiguration2.class);
    }

    @Override
    public ProfileData getProfileData() {
        return wrapper.call(ProfileService.class, "getProfileData", null, ProfileData.class);
    }

    @Override
    public VerifyPhoneInitResult initMainPhoneAndVerify(ProfileVerifyPhoneRequest request) {
        return wrapper.call(ProfileService.class, "initMainPhoneAndVerify", request, VerifyPhoneInitResult.class);
    }

    @Override
    public ProfileInitVerifyPhoneResponse initSaveMainPhoneAndVerify(ProfileSetMainPhoneRequest request) {
        return wrapper.call(ProfileService.class, "initSaveMainPhoneAndVerify", request, ProfileInitVerifyPhoneResponse.class);
    }

    @Override
    public GenericInitResult initSendEmailOtp(ProfileSendEmailOtpRequest request) {
        return wrapper.call(ProfileService.class, "initSendEmailOtp", request, GenericInitResult.class);
    }

    @Override
    public ProfileInitUpdateOPResponse initUpdateOP() {
        return wrapper.call(ProfileService.class, "initUpdateOP", null, ProfileInitUpdateOPResponse.class);
    }

    @Override
    public GenericInitResult initUpdatePerson(ProfileUpdatePersonRequest request) {
        return wrapper.call(ProfileService.class, "initUpdatePerson", request, GenericInitResult.class);
    }

    @Override
    public ProfileInitVerifyPhoneResponse initVerifyPhone() {
        return wrapper.call(ProfileService.class, "initVerifyPhone", null, ProfileInitVerifyPhoneResponse.class);
    }

    @Override
    public ProfileProcessRawIdDataResponse processDocumentScan(IdCardScan scanRequest) {
        return wrapper.call(ProfileService.class, "processDocumentScan", scanRequest, ProfileProcessRawIdDataResponse.class);
    }

    @Override
    public ProfileInitVerifyPhoneResponse resendCode() {
        return wrapper.call(ProfileService.class, "resendCode", null, ProfileInitVerifyPhoneResponse.class);
    }

    @Override
    public ProfileResendEmailOtpResult resendEmailOtp() {
        return wrapper.call(ProfileService.class, "resendEmailOtp", null, ProfileResendEmailOtpResult.class);
    }

    @Override
    public void setEmail(ProfileSetEmailRequest request) {
        wrapper.call(ProfileService.class, "setEmail", request, Void.class);
    }

    @Override
    public ProfileSetEmailVerifyOtpResult setEmailVerifyOtp(ProfileSetEmailVerifyOtpRequest request) {
        return wrapper.call(ProfileService.class, "setEmailVerifyOtp", request, ProfileSetEmailVerifyOtpResult.class);
    }

    @Override
    public ProfileData updateProfileData(ProfileUpdateRequest request) {
        return wrapper.call(ProfileService.class, "updateProfileData", request, ProfileData.class);
    }

    @Override
    public void validateEmailFormat(ProfileValidateEmailRequest request) {
        wrapper.call(ProfileService.class, "validateEmailFormat", request, Void.class);
    }
}
