/*
 * A started service that collects the data URIs of the intents it receives. They go into a list
 * that exists from onCreate until onDestroy.
 */
package com.ralderel.sdk.core.internal.webview;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import strings.E;

public class FileUploadService extends Service {
    private static final String TAG = null;

    private List<Uri> fileUris;

    static {
        E.a(FileUploadService.class, 1467);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        fileUris = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        fileUris = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with a data URI adds that URI and asks the system to restart the service if it
        // is killed; otherwise the service need not be recreated.
        if (intent != null && intent.getData() != null) {
            intent.getData();
            fileUris.add(intent.getData());
            return START_STICKY;
        } else {
            return START_NOT_STICKY;
        }
    }
}
