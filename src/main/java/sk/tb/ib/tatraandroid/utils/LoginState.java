package sk.tb.ib.tatraandroid.utils;

import android.os.Bundle;
import sk.tb.mobapp.login.types.LoginAction;
import sk.tb.mobapp.types.forms.actions.Login;

/**
 * What the app carries across the login: how it was started (deep link, push bundle, shortcut),
 * the login that is pending or running, and the actions to take once the user is logged in.
 */
public class LoginState {

    /**
     * The extra that holds the launch bundle of a push or shortcut, and the bundle's key of the
     * launch type.
     */
    public static final String launchBundleKey = "launchBundle";
    public static final String launchTypeKey = "launchType";

    public static final int atmWithdrawalShortcut = 1;

    private static final int RESUME_MODE = 1;

    private LoginAction loginAction;
    private Login login;
    private Login loginInProgress;
    private boolean autoLogin;
    private boolean reset;
    private int loginMode;
    private boolean fromDeepLink;
    private Object loginIntent;
    private String deepLinkUrl;
    private String deepLinkToken;
    private String actionParam;
    private String linkHash;
    private String loginUrlParam;
    private boolean pushTokenPresent;

    private Bundle pendingLaunchBundle;
    private boolean launchedFromPush;
    private String pendingLaunchAction;
    private int pendingShortcut;
    private String pendingECommercePaymentId;
    private Object pendingDocumentForPayment;
    private Object pendingRequest;
    private boolean openViamoProfiles;
    private boolean pendingRalderelReset;
    private boolean pendingEdiActivation;

    public static String launchBundleKey() {
        return launchBundleKey;
    }

    public static String getBundleKey() {
        return launchBundleKey;
    }

    public static String getTypeKey() {
        return launchTypeKey;
    }

    public static String sourceTypeKey() {
        return launchTypeKey;
    }

    public static int resumeMode() {
        return RESUME_MODE;
    }

    /**
     * The login action that the login answered, kept until it is handled after login.
     */
    public LoginAction pendingAction() {
        return loginAction;
    }

    public void setPendingAction(LoginAction action) {
        loginAction = action;
    }

    public LoginAction getLoginAction() {
        return loginAction;
    }

    public void setLoginAction(LoginAction loginAction) {
        this.loginAction = loginAction;
    }

    /**
     * The login that a deep link asked for, waiting for the entrance screen.
     */
    public Login pendingLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public Login loginInProgress() {
        return loginInProgress;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public void setFromDeepLink(boolean fromDeepLink) {
        this.fromDeepLink = fromDeepLink;
    }

    public void setLoginIntent(Object loginIntent) {
        this.loginIntent = loginIntent;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setDeepLinkToken(String deepLinkToken) {
        this.deepLinkToken = deepLinkToken;
    }

    public String getDeepLinkToken() {
        return deepLinkToken;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public void setLinkHash(String linkHash) {
        this.linkHash = linkHash;
    }

    public void setLoginUrlParam(String loginUrlParam) {
        this.loginUrlParam = loginUrlParam;
    }

    public void setPushTokenPresent(boolean pushTokenPresent) {
        this.pushTokenPresent = pushTokenPresent;
    }

    /**
     * The launch bundle (of a push or a shortcut) that is routed once the user is logged in.
     */
    public Bundle launchBundle() {
        return pendingLaunchBundle;
    }

    public void setLaunchBundle(Bundle bundle) {
        pendingLaunchBundle = bundle;
    }

    public Bundle getPendingLaunchBundle() {
        return pendingLaunchBundle;
    }

    public void setPendingLaunchBundle(Bundle bundle) {
        pendingLaunchBundle = bundle;
    }

    public boolean getLaunchedFromPush() {
        return launchedFromPush;
    }

    public void setLaunchedFromPush(boolean launchedFromPush) {
        this.launchedFromPush = launchedFromPush;
    }

    public String getPendingLaunchAction() {
        return pendingLaunchAction;
    }

    public void setPendingLaunchAction(String pendingLaunchAction) {
        this.pendingLaunchAction = pendingLaunchAction;
    }

    public int getPendingShortcut() {
        return pendingShortcut;
    }

    public void setPendingShortcut(int pendingShortcut) {
        this.pendingShortcut = pendingShortcut;
    }

    public String getPendingECommercePaymentId() {
        return pendingECommercePaymentId;
    }

    public void setPendingECommercePaymentId(String pendingECommercePaymentId) {
        this.pendingECommercePaymentId = pendingECommercePaymentId;
    }

    public Object getPendingDocumentForPayment() {
        return pendingDocumentForPayment;
    }

    public void setPendingDocumentForPayment(Object pendingDocumentForPayment) {
        this.pendingDocumentForPayment = pendingDocumentForPayment;
    }

    public Object getPendingRequest() {
        return pendingRequest;
    }

    public void setPendingRequest(Object pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public boolean getOpenViamoProfiles() {
        return openViamoProfiles;
    }

    public void setOpenViamoProfiles(boolean openViamoProfiles) {
        this.openViamoProfiles = openViamoProfiles;
    }

    public boolean getPendingRalderelReset() {
        return pendingRalderelReset;
    }

    public void setPendingRalderelReset(boolean pendingRalderelReset) {
        this.pendingRalderelReset = pendingRalderelReset;
    }

    public boolean getPendingEdiActivation() {
        return pendingEdiActivation;
    }

    public void setPendingEdiActivation(boolean pendingEdiActivation) {
        this.pendingEdiActivation = pendingEdiActivation;
    }

    /**
     * A guest enters without a login: nothing of an earlier login is carried.
     */
    public void prepareGuest() {
        login = null;
        loginInProgress = null;
        loginAction = null;
        autoLogin = false;
    }

    /**
     * Forgets how the app was started and the login that was asked for; the auto-login and reset
     * flags, set for the next entrance, stay.
     */
    public void clear() {
        login = null;
        loginInProgress = null;
        loginAction = null;
        loginMode = 0;
        fromDeepLink = false;
        loginIntent = null;
        deepLinkUrl = null;
        deepLinkToken = null;
        actionParam = null;
        linkHash = null;
        loginUrlParam = null;
        pushTokenPresent = false;
    }
}
