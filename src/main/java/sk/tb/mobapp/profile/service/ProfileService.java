/*
 * Declares the profile endpoints as a Spring MVC interface. Each method is a request mapping: its
 * return value is written to the response body, and void methods send back only a response status.
 * Phone verification, main phone change, person update and the email OTP send run as init and
 * commit pairs. In each pair the commit call takes the generic CommitRequest, not the data given
 * to its init call. VerifyUserState marks three methods with that project check, and Since marks
 * methods added in later API versions.
 */
package sk.tb.mobapp.profile.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2;
import sk.tb.mobapp.idcard.types.IdCardParams;
import sk.tb.mobapp.idcard.types.IdCardScan;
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

public interface ProfileService {
    @RequestMapping
    @ResponseBody
    public ProfileData getProfileData();

    @RequestMapping
    @ResponseBody
    public ProfileInitVerifyPhoneResponse initVerifyPhone();

    @RequestMapping
    @ResponseBody
    public ProfileInitVerifyPhoneResponse resendCode();

    /**
     * Takes the same ProfileVerifyPhoneRequest body as initMainPhoneAndVerify, while
     * initVerifyPhone and resendCode take no body at all.
     */
    @RequestMapping
    @ResponseBody
    public CommitVerifyPhoneResult commitVerifyPhone(@RequestBody final ProfileVerifyPhoneRequest request);

    @RequestMapping
    @ResponseBody
    public ProfileCountryCodes getCountryCodes();

    @RequestMapping
    @ResponseBody
    public VerifyPhoneInitResult initMainPhoneAndVerify(@RequestBody final ProfileVerifyPhoneRequest request);

    /**
     * Takes only the generic CommitRequest, so nothing from the initMainPhoneAndVerify request is
     * sent again here; the answer is the resulting ProfilePhone.
     */
    @VerifyUserState
    @RequestMapping
    @ResponseBody
    public ProfilePhone commitMainPhoneAndVerify(@RequestBody final CommitRequest request);

    /**
     * Like the other void endpoints, it answers with a status only, and it is one of the three
     * methods marked VerifyUserState.
     */
    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    public void setEmail(@RequestBody final ProfileSetEmailRequest request);

    @RequestMapping
    @ResponseBody
    public ProfileInitUpdateOPResponse initUpdateOP();

    /**
     * Returns nothing, while initUpdatePerson returns a GenericInitResult; person data reaches the
     * server only through the ProfileUpdatePersonRequest given to initUpdatePerson.
     */
    @RequestMapping
    @ResponseStatus
    public void commitUpdatePerson(@RequestBody final CommitRequest request);

    @RequestMapping
    @ResponseBody
    public GenericInitResult initUpdatePerson(@RequestBody final ProfileUpdatePersonRequest request);

    @RequestMapping
    @ResponseBody
    public ProfileInitVerifyPhoneResponse initSaveMainPhoneAndVerify(@RequestBody final ProfileSetMainPhoneRequest request);

    @RequestMapping
    @ResponseStatus
    public void confirmIdData(@RequestBody final IdCardParams confirmParams);


    /**
     * Unlike getProfileData, it takes a ProfileUpdateRequest body, and it answers with a full
     * ProfileData.
     */
    @Since("3.14")
    @RequestMapping
    @ResponseBody
    public ProfileData updateProfileData(@RequestBody final ProfileUpdateRequest request);


    /**
     * Answers with a verifyEmailOtp flag and an EmailVerificationResult; the OTP itself is then
     * sent through setEmailVerifyOtp.
     */
    @Since("3.16")
    @VerifyUserState
    @RequestMapping
    @ResponseBody
    public ProfileSendEmailOtpResult commitSendEmailOtp(@RequestBody final CommitRequest request);

    @Since("3.16")
    @RequestMapping
    @ResponseBody
    public GenericInitResult initSendEmailOtp(@RequestBody final ProfileSendEmailOtpRequest request);

    /**
     * Takes the parent type of ProfileSendEmailOtpRequest, so the fields initSendEmailOtp receives
     * can be checked on their own without the login flag.
     */
    @Since("3.16")
    @RequestMapping
    @ResponseStatus
    public void validateEmailFormat(@RequestBody final ProfileValidateEmailRequest request);

    @Since("3.16")
    @RequestMapping
    @ResponseBody
    public ProfileSetEmailVerifyOtpResult setEmailVerifyOtp(@RequestBody final ProfileSetEmailVerifyOtpRequest request);

    @Since("3.16")
    @RequestMapping
    @ResponseBody
    public ProfileResendEmailOtpResult resendEmailOtp();

    /**
     * Takes the raw IdCardScan, while confirmIdData separately takes IdCardParams.
     */
    @Since("3.9")
    @RequestMapping
    @ResponseBody
    public ProfileProcessRawIdDataResponse processDocumentScan(@RequestBody final IdCardScan scanRequest);

    @Since("3.17")
    @RequestMapping
    @ResponseBody
    public DotDocumentConfiguration2 getDocumentScanConfig2();
}
