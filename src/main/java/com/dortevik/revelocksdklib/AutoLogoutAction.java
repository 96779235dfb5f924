package com.dortevik.revelocksdklib;

/**
 * What the app does when the SDK logs the user out for inactivity.
 */
public interface AutoLogoutAction {

    /**
     * @return true when the app handled the logout; false lets the SDK end the app
     */
    boolean logout();
}
