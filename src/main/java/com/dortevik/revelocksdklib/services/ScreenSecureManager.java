/*
 * Sets FLAG_SECURE on the Activity's window when started and clears it when stopped, posting both
 * changes to the main thread. The window is changed only when context is an Activity whose default
 * display reports protected-buffer support. secureEnabled tracks this instance, while the static
 * secureApplied carries the state across instances, so a manager built while it is set starts
 * itself at once.
 */
package com.dortevik.revelocksdklib.services;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import strings.NativeReporter;
import strings.ResponseHandler;

@Injectable
public class ScreenSecureManager implements Activatable {
    public boolean secureEnabled = false;
    public final Context context;
    public static boolean secureApplied;
    public static final int defaultFlag = 0;

    static {
        NativeReporter.register(ScreenSecureManager.class, 1331);
    }

    @Override
    public void start() {
        // Skips when this instance already applied the flag or the window already has FLAG_SECURE;
        // isFlagSecureSet returns true for non-Activity contexts, so those never start.
        if (!secureEnabled && !isFlagSecureSet()) {
            applySecureFlag(true);
            // Both fields are set even when applySecureFlag returned early for lack of display
            // support, so isActive can report true with the window unchanged.
            secureApplied = true;
            secureEnabled = true;
        }
    }

    public final void applySecureFlag(final boolean secure) {
        if (!isActivityContext() || !hasDisplayFlag()) {
            return;
        }

        Window window = getActivityWindow();
        if (window != null) {
            // Window changes must happen on the UI thread, so the update is posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (secure) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        ResponseHandler.clearFlags(window, WindowManager.LayoutParams.FLAG_SECURE);
                    }

                }
            });
        }
    }

    @Inject
    public ScreenSecureManager(Context context) {
        this.context = context;
        // A new instance applies protection again when an earlier instance left secureApplied set.
        if (secureApplied) {
            this.start();
        }
    }



    @Override
    public void stop() {
        // Keyed on the static field, so any instance can clear protection that another instance
        // applied.
        if (secureApplied) {
            applySecureFlag(false);
            secureApplied = false;
            secureEnabled = false;
        }
    }

    public final boolean hasDisplayFlag() {
        WindowManager wm = getActivityWindowManager();
        // A null window manager gives false; otherwise the bitmask test requires the
        // protected-buffers bit on the default display.
        return wm != null
                && (wm.getDefaultDisplay().getFlags() & Display.FLAG_SUPPORTS_PROTECTED_BUFFERS)
                == Display.FLAG_SUPPORTS_PROTECTED_BUFFERS;
    }

    public final Window getActivityWindow() {
        return ((Activity) context).getWindow();
    }

    public final WindowManager getActivityWindowManager() {
        return ((Activity) context).getWindowManager();
    }
    public final boolean isFlagSecureSet() {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            // A null window counts as already secured, which makes start do nothing.
            return window == null
                    || (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        }
        return true;
    }



    public final boolean isActivityContext() {
        return context instanceof Activity;
    }

    @Override
    public boolean isActive() {
        return secureEnabled;
    }
}
