package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;

public interface IActiveActivityListener {

    /**
     * The activity is null when no activity is active.
     */
    void onActiveActivityChanged(Activity activity);
}
