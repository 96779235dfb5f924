package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.login.service.LoginService;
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
 * {@link LoginService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestLoginService implements LoginService {

    private final RestApiWrapper wrapper;

    public RestLoginService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public AutologoutResponse autologout() {
        return wrapper.call(LoginService.class, "autologout", null, AutologoutResponse.class);
    }

    @Override
    public void cancelDynamicQrCodeActivation() {
        wrapper.call(LoginService.class, "cancelDynamicQrCodeActivation", null, Void.class);
    }

    @Override
    public ClidAvailableProcessTypesResponse clidGetAvailableProcessTypes() {
        return wrapper.call(LoginService.class, "clidGetAvailableProcessTypes", null, ClidAvailableProcessTypesResponse.class);
    }

    @Override
    public ClidInitResponse clidProcessInit(ClidInitRequest request) {
        return wrapper.call(LoginService.class, "clidProcessInit", request, ClidInitResponse.class);
    }

    @Override
    public DynamicQrActivationStateResponse getDynamicQrActivationState() {
        return wrapper.call(LoginService.class, "getDynamicQrActivationState", null, DynamicQrActivationStateResponse.class);
    }

    @Override
    public DynamicQrActivationCodeResponse getNextDynamicQrActivationCode() {
        return wrapper.call(LoginService.class, "getNextDynamicQrActivationCode", null, DynamicQrActivationCodeResponse.class);
    }

    @Override
    public HelloResponse hello(HelloRequest request) {
        return wrapper.call(LoginService.class, "hello", request, HelloResponse.class);
    }

    @Override
    public InitDynamicQrActivationResponse initDynamicQrActivation(InitDynamicQrActivationRequest request) {
        return wrapper.call(LoginService.class, "initDynamicQrActivation", request, InitDynamicQrActivationResponse.class);
    }

    @Override
    public PinSrpChallenge initPinLoginAction(PinLoginActionInitRequest request) {
        return wrapper.call(LoginService.class, "initPinLoginAction", request, PinSrpChallenge.class);
    }

    @Override
    public PasswordOk dynamicQrPairingInit(SmsActivationInitRequest request) {
        return wrapper.call(LoginService.class, "dynamicQrPairingInit", request, PasswordOk.class);
    }

    @Override
    public SmsActivationVerifyResponse dynamicQrPairingVerify(SmsActivationVerifyRequest request) {
        return wrapper.call(LoginService.class, "dynamicQrPairingVerify", request, SmsActivationVerifyResponse.class);
    }

    @Override
    public void setLrs(SetLrsBase request) {
        wrapper.call(LoginService.class, "setLrs", request, Void.class);
    }

    @Override
    public SaveNextLrsResponse saveNextLrs(SaveNextLrsRequest request) {
        return wrapper.call(LoginService.class, "saveNextLrs", request, SaveNextLrsResponse.class);
    }

    @Override
    public void onlineAuthCancelled() {
        wrapper.call(LoginService.class, "onlineAuthCancelled", null, Void.class);
    }

    @Override
    public VerifyOnlineAuthResponse onlineAuthConfirmed() {
        return wrapper.call(LoginService.class, "onlineAuthConfirmed", null, VerifyOnlineAuthResponse.class);
    }

    @Override
    public PinSrpChallenge pinAuthorizationInit(PinAuthorizationInitRequest request) {
        return wrapper.call(LoginService.class, "pinAuthorizationInit", request, PinSrpChallenge.class);
    }

    @Override
    public LoginAction bioLoginEnroll(BioLoginEnrollRequest request) {
        return wrapper.call(LoginService.class, "bioLoginEnroll", request, LoginAction.class);
    }

    @Override
    public LoginAction pinLogin(PINAuthorizationResponse request) {
        return wrapper.call(LoginService.class, "pinLogin", request, LoginAction.class);
    }

    @Override
    public PingResponse ping() {
        return wrapper.call(LoginService.class, "ping", null, PingResponse.class);
    }

    @Override
    public LoginAction loginBioExtraAuthCommit(CommitRequest request) {
        return wrapper.call(LoginService.class, "loginBioExtraAuthCommit", request, LoginAction.class);
    }

    @Override
    public SmsActivationInitResponse smsActivationInit(SmsActivationInitRequest request) {
        return wrapper.call(LoginService.class, "smsActivationInit", request, SmsActivationInitResponse.class);
    }

    @Override
    public SmsActivationVerifyResponse smsActivationVerify(SmsActivationVerifyRequest request) {
        return wrapper.call(LoginService.class, "smsActivationVerify", request, SmsActivationVerifyResponse.class);
    }

    @Override
    public LoginAction verifyEmvChallenge(EMVChallengeAuthorizationResponse request) {
        return wrapper.call(LoginService.class, "verifyEmvChallenge", request, LoginAction.class);
    }
}
