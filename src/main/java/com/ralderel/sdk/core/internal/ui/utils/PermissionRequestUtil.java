/*
 * Runs permission requests through PermissionRequestActivity and routes each answer back to the
 * caller's listener. requestPermissions registers a wrapper listener tied to its request code and
 * starts that activity. When the activity reports an answer, onRequestPermissionResult passes it
 * to a copy of all registered wrappers. Only wrappers whose code matches unregister themselves and
 * forward the answer. Without an activity, the caller is answered at once with every permission
 * denied.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralderel.sdk.core.internal.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import strings.NativeReporter;

public class PermissionRequestUtil {

    private static PermissionRequestUtil instance = null;
    private Set<IPermissionResultListener> permissionResultListeners = new HashSet<>();

    private PermissionRequestUtil() {
    }

    /**
     * Created lazily; the method is synchronized, so threads racing on the first call get a single
     * instance.
     */
    public static synchronized PermissionRequestUtil getInstance() {
        if (instance == null) {
            instance = new PermissionRequestUtil();
        }
        return instance;
    }

    private synchronized void registerPermissionRequestResultListener(IPermissionResultListener listener) {
        permissionResultListeners.add(listener);
    }

    private synchronized void unregisterPermissionRequestResultListener(IPermissionResultListener listener) {
        permissionResultListeners.remove(listener);
    }

    /**
     * Copies the set under the lock and calls listeners outside it, so a wrapper can unregister
     * itself during the loop without changing the set being iterated.
     */
    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        List<IPermissionResultListener> copiedListeners;
        synchronized (this) {
            copiedListeners = new ArrayList<>(permissionResultListeners);
        }
        for (IPermissionResultListener listener : copiedListeners) {
            listener.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void requestPermissions(Activity activity, String[] permissions, final int usedRequestCode, IPermissionResultListener permissionResultListener) {
        if (activity == null) {
            Logger.w(PermissionRequestUtil.this.getClass().getSimpleName(), NativeReporter.get(66004), new Object[0]);
            // Example: three permissions give {DENIED, DENIED, DENIED}, the same array shape a
            // real answer has.
            int[] grantResults = new int[permissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
            permissionResultListener.onRequestPermissionResult(usedRequestCode, permissions, grantResults);
            return;
        }
        // listen for permission result when the PermissionRequestActivity is finished
        registerPermissionRequestResultListener(new IPermissionResultListener() {
            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                // An answer for another request code is ignored, and the wrapper stays registered
                // until its own code comes back.
                if (requestCode != usedRequestCode) {
                    return;
                }
                unregisterPermissionRequestResultListener(this);
                permissionResultListener.onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        });
        //start the activity that requests the permissions and reports the result for the request code
        Intent newIntent = new Intent(activity, PermissionRequestActivity.class);
        newIntent.putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS_TO_REQUEST, permissions);
        newIntent.putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS_REQUEST_CODE, usedRequestCode);
        // The activity starts from the caller's activity, so the permission dialog appears over
        // it.
        activity.startActivity(newIntent);
    }
}
