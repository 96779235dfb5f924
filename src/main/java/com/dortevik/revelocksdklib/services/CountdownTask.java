/*
 * Runs one tick of the logout countdown: it shows the count minus one in the dialog, then exits
 * the app when that reaches 0 or posts a fresh task one second later, so a start of 5 shows 4, 3,
 * 2, 1, 0 and then exits.
 */
package com.dortevik.revelocksdklib.services;

import android.app.AlertDialog;

public class CountdownTask implements Runnable {
    public final int remaining;
    public final AlertDialog dialog;
    public final AutoLogoutManager manager;

    public CountdownTask(AutoLogoutManager manager, int remaining, AlertDialog dialog) {
        this.manager = manager;
        this.remaining = remaining;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int next = remaining - 1;
        dialog.setMessage(manager.formatCountdownMessage(next));

        if (next == 0) {
            manager.exitApp();
        } else {
            manager.postToMainThread(new CountdownTask(manager, next, dialog), 1000);
        }
    }
}
