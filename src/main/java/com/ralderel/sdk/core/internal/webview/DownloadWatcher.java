/*
 * Tracks downloads handed to the system DownloadManager and listens for their broadcasts until
 * each reaches a final state. Callers add ids with addDownloadId and wrap their use between start
 * and stop. While started, the receiver stays registered on the active activity and moves whenever
 * the active activity changes. For each broadcast, onReceive checks the id against the watched
 * set, queries DownloadManager for that download's status, and drops the id once the download
 * succeeds, fails or reports an unmatched status.
 */
package com.ralderel.sdk.core.internal.webview;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IActiveActivityListener;

import java.util.HashSet;
import java.util.Set;

import strings.E;

public class DownloadWatcher extends BroadcastReceiver implements IActiveActivityListener {
    private static final String TAG = null;

    /**
     * This is a HashSet, so adding the same id twice keeps one entry. It is shared between the
     * broadcast thread and callers, so every access holds this object's lock.
     */
    private final Set<Long> downloadIds = new HashSet<>();
    private Activity lastActiveActivity;

    static {
        E.a(DownloadWatcher.class, 508);
    }

    public synchronized void addDownloadId(long downloadId) {
        downloadIds.add(downloadId);
    }

    @Override
    public synchronized void onActiveActivityChanged(Activity activity) {
        // Unregistering from the previous activity first keeps the receiver registered on at most
        // one activity; passing null only detaches it.
        if (lastActiveActivity != null) {
            lastActiveActivity.unregisterReceiver(this);
        }
        if (activity != null) {
            // The receiver is registered as not exported, so other apps cannot deliver broadcasts
            // to it.
            activity.registerReceiver(this, new IntentFilter(E.a(30403)), Context.RECEIVER_NOT_EXPORTED);
        }
        lastActiveActivity = activity;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        // A broadcast without this extra yields -1, which only matches if -1 was added as an id.
        long downloadId = intent.getLongExtra(E.a(30404), -1);
        boolean shouldRemove;
        // Only the membership check and the later removal hold the lock, so the DownloadManager
        // query runs without blocking addDownloadId or activity changes.
        synchronized (this) {
            if (!downloadIds.contains(downloadId)) {
                return; // early exit, not a download we're watching
            }
        }
        shouldRemove = false;

        DownloadManager downloadManager = (DownloadManager)context.getSystemService(E.a(30405));
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // If the query finds no row, shouldRemove stays false and the id remains watched.
        if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(E.a(30406)));
            int status = cursor.getInt(cursor.getColumnIndex(E.a(30407)));
            int reason = cursor.getInt(cursor.getColumnIndex(E.a(30408)));
            // the status messages are built but not logged
            switch (status) {
                case DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> {
                    // still in progress, keep watching
                }
                case DownloadManager.STATUS_SUCCESSFUL -> shouldRemove = true;
                // A paused download keeps its id so a later broadcast can report a final state;
                // the reason only selects the message text.
                case DownloadManager.STATUS_PAUSED -> {
                    String message;
                    switch (reason) {
                        case DownloadManager.PAUSED_WAITING_TO_RETRY -> message = E.a(30425);
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK -> message = E.a(30424);
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI -> message = E.a(30423);
                        case DownloadManager.PAUSED_UNKNOWN -> message = E.a(30422);
                        default -> message = E.a(30421);
                    }
                    new StringBuilder().append(E.a(30426)).append(message);
                }
                // For example, STATUS_FAILED with ERROR_INSUFFICIENT_SPACE selects its message and
                // sets shouldRemove, so the id is dropped.
                case DownloadManager.STATUS_FAILED -> {
                    String message;
                    switch (reason) {
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND -> message = E.a(30413);
                        case DownloadManager.ERROR_CANNOT_RESUME -> message = E.a(30412);
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS -> message = E.a(30411);
                        case DownloadManager.ERROR_FILE_ERROR -> message = E.a(30418);
                        case DownloadManager.ERROR_HTTP_DATA_ERROR -> message = E.a(30416);
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE -> message = E.a(30414);
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS -> message = E.a(30415);
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> message = E.a(30417);
                        case DownloadManager.ERROR_UNKNOWN -> message = E.a(30419);
                        default -> message = E.a(30410);
                    }
                    new StringBuilder().append(E.a(30420)).append(message);
                    shouldRemove = true;
                }
                // Any status not matched above also ends watching the id.
                default -> {
                    new StringBuilder().append(E.a(30409)).append(status);
                    shouldRemove = true;
                }
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();

        if (shouldRemove) {
            synchronized (this) {
                downloadIds.remove(downloadId);
            }
        }
    }

    /**
     * Registering the listener and then applying the current active activity attaches the receiver
     * at once, without waiting for the next activity change.
     */
    public synchronized void start() {
        ApplicationProviderUtil.getApplicationStateProvider().registerActivityListener(this);
        onActiveActivityChanged(ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue());
    }

    /**
     * Detaches the receiver through onActiveActivityChanged(null) and forgets all ids, so after a
     * later start nothing is watched until ids are added again.
     */
    public synchronized void stop() {
        ApplicationProviderUtil.getApplicationStateProvider().unregisterActivityListener(this);
        onActiveActivityChanged(null);
        downloadIds.clear();
    }
}
