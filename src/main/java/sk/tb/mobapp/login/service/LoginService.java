package sk.tb.mobapp.login.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.login.types.AutologoutResponse;
import sk.tb.mobapp.login.types.BioLoginEnrollRequest;
import sk.tb.mobapp.login.types.ClidAvailableProcessTypesResponse;
import sk.tb.mobapp.login.types.ClidInitRequest;
import sk.tb.mobapp.login.types.ClidInitResponse;
import sk.tb.mobapp.login.types.DynamicQrActivationCodeResponse;
import sk.tb.mobapp.login.types.DynamicQrActivationStateResponse;
import sk.tb.mobapp.login.types.HelloRequest;
import sk.tb.mobapp.login.types.HelloResponse;
import sk.tb.mobapp.login.types.InitDynamicQrActivationRequest;
import sk.tb.mobapp.login.types.InitDynamicQrActivationResponse;
import sk.tb.mobapp.login.types.LoginAction;
import sk.tb.mobapp.login.types.PasswordOk;
import sk.tb.mobapp.login.types.PinAuthorizationInitRequest;
import sk.tb.mobapp.login.types.PinLoginActionInitRequest;
import sk.tb.mobapp.login.types.PinSrpChallenge;
import sk.tb.mobapp.login.types.PingResponse;
import sk.tb.mobapp.login.types.SaveNextLrsRequest;
import sk.tb.mobapp.login.types.SaveNextLrsResponse;
import sk.tb.mobapp.login.types.SetLrsBase;
import sk.tb.mobapp.login.types.SmsActivationInitRequest;
import sk.tb.mobapp.login.types.SmsActivationInitResponse;
import sk.tb.mobapp.login.types.SmsActivationVerifyRequest;
import sk.tb.mobapp.login.types.SmsActivationVerifyResponse;
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse;
import sk.tb.mobapp.types.authorization.PINAuthorizationResponse;

/**
 * Login: hello, onboarding processes, activation by a dynamic QR code, online authorization and PIN
 * confirmation.
 */
public interface LoginService {
    @RequestMapping
    @ResponseBody
    HelloResponse hello(@RequestBody HelloRequest request);

    @RequestMapping
    @ResponseBody
    AutologoutResponse autologout();

    @RequestMapping
    @ResponseBody
    ClidAvailableProcessTypesResponse clidGetAvailableProcessTypes();

    @RequestMapping
    @ResponseBody
    ClidInitResponse clidProcessInit(@RequestBody ClidInitRequest request);

    @RequestMapping
    @ResponseBody
    InitDynamicQrActivationResponse initDynamicQrActivation(@RequestBody InitDynamicQrActivationRequest request);

    @RequestMapping
    @ResponseBody
    DynamicQrActivationCodeResponse getNextDynamicQrActivationCode();

    @RequestMapping
    @ResponseBody
    DynamicQrActivationStateResponse getDynamicQrActivationState();

    @RequestMapping
    @ResponseStatus
    void cancelDynamicQrCodeActivation();

    /**
     * Starts pairing the device by the token of a confirmed activation by a dynamic QR code: the
     * SRP challenge over the token (salt, b) and the PID of the client who confirmed it (challenge).
     */
    @RequestMapping
    @ResponseBody
    PasswordOk dynamicQrPairingInit(@RequestBody SmsActivationInitRequest request);

    /**
     * Completes the pairing with the proof of the token; the device is then paired, and the answer
     * gives the salt of its new PIN (encryptedSalt).
     */
    @RequestMapping
    @ResponseBody
    SmsActivationVerifyResponse dynamicQrPairingVerify(@RequestBody SmsActivationVerifyRequest request);

    /**
     * Registers the paired device's new PIN: its SRP verifier (encryptedLrs) over the salt that
     * the pairing gave.
     */
    @RequestMapping
    @ResponseStatus
    void setLrs(@RequestBody SetLrsBase request);

    /**
     * Saves the device's push id; answers whether the bank holds a valid push id for the device.
     */
    @RequestMapping
    @ResponseBody
    SaveNextLrsResponse saveNextLrs(@RequestBody SaveNextLrsRequest request);

    @RequestMapping
    @ResponseBody
    VerifyOnlineAuthResponse onlineAuthConfirmed();

    @RequestMapping
    @ResponseStatus
    void onlineAuthCancelled();

    @RequestMapping
    @ResponseBody
    PinSrpChallenge initPinLoginAction(@RequestBody PinLoginActionInitRequest request);

    @RequestMapping
    @ResponseBody
    PinSrpChallenge pinAuthorizationInit(@RequestBody PinAuthorizationInitRequest request);

    @RequestMapping
    @ResponseBody
    LoginAction bioLoginEnroll(@RequestBody BioLoginEnrollRequest request);

    /**
     * Completes a PIN login with the proof of the PIN exchange that initPinLoginAction began; a
     * wrong PIN answers an error whose payload is FailedPinLogin.
     */
    @RequestMapping
    @ResponseBody
    LoginAction pinLogin(@RequestBody PINAuthorizationResponse request);

    /**
     * The system's state, asked every minute while the app is in front.
     */
    @RequestMapping
    @ResponseBody
    PingResponse ping();

    /**
     * Commits the login's extra authorization (the PIN confirmation that a PinLoginAction asks
     * for) and answers the next login action.
     */
    @RequestMapping
    @ResponseBody
    LoginAction loginBioExtraAuthCommit(@RequestBody CommitRequest request);

    /**
     * Starts the device's activation for the client logged in by PID: the bank sends a code by SMS
     * and answers the SRP challenge of that code.
     */
    @RequestMapping
    @ResponseBody
    SmsActivationInitResponse smsActivationInit(@RequestBody SmsActivationInitRequest request);

    /**
     * Completes the activation with the proof of the SMS code; the device is then paired.
     */
    @RequestMapping
    @ResponseBody
    SmsActivationVerifyResponse smsActivationVerify(@RequestBody SmsActivationVerifyRequest request);

    /**
     * Answers the login's EMV challenge (an EmvChallenge login action) with the card reader's
     * response, and answers the next login action, as pinLogin does.
     */
    @RequestMapping
    @ResponseBody
    LoginAction verifyEmvChallenge(@RequestBody EMVChallengeAuthorizationResponse request);
}
