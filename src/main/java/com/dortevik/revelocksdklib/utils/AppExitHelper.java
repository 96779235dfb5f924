package com.dortevik.revelocksdklib.utils;

import android.app.Activity;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Ends the app from its current activity, as the automatic logout does.
 */
@Injectable
public class AppExitHelper {

    public void exit(Activity activity) {
        activity.finishAffinity();
    }
}
