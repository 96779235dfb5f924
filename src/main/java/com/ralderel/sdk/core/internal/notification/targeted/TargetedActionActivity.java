/*
 * Handles a tapped targeted notification action, then closes at once. onCreate reads a category
 * and a JSON string from the launching intent, restores the JSON to a map and takes the string
 * extras map out of it. handleTargetedAction turns the category and extras into a TargetedAction.
 * For a decline or ignore action it sends an HTTP request through handleHttpRequest, passing that
 * action's URL, data, auth token, channel id, message id and the matching failure message from
 * BaseTargetedNotification. A missing value or a thrown exception is logged rather than handled.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.ralderel.sdk.core.RalderelClient;

import java.util.Map;

import strings.E;

public class TargetedActionActivity extends ComponentActivity {

    /**
     * The tag is RalderelClient's simple name, so these log lines share the client's tag.
     */
    private static final String TAG = RalderelClient.class.getSimpleName();

    /**
     * If the action is of another kind, or the factory returns null, both instanceof checks fail
     * and no request is sent.
     */
    private void handleTargetedAction(String category, Map<String, String> extras) {
        TargetedAction action = TargetedNotificationHandlerKt.createTargetedActionFromNotificationData(category, extras);
        if (action instanceof TargetedAction.DeclineAction) {
            TargetedAction.DeclineAction decline = (TargetedAction.DeclineAction) action;
            TargetedNotificationHandlerKt.handleHttpRequest(
                    TAG,
                    this,
                    decline.getDeclineUrl(),
                    decline.getDeclineData(),
                    decline.getAuthToken(),
                    E.a(53129),
                    decline.getChannelId(),
                    decline.getMessageId(),
                    BaseTargetedNotification.getDeclineActionFailedMessage()
            );
        } else if (action instanceof TargetedAction.IgnoreAction) {
            TargetedAction.IgnoreAction decline = (TargetedAction.IgnoreAction) action;
            TargetedNotificationHandlerKt.handleHttpRequest(
                    TAG,
                    this,
                    decline.getIgnoreUrl(),
                    decline.getIgnoreData(),
                    decline.getAuthToken(),
                    E.a(53130),
                    decline.getChannelId(),
                    decline.getMessageId(),
                    BaseTargetedNotification.getIgnoreActionFailedMessage()
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            String category = intent.getStringExtra(E.a(53131));
            String notificationData = intent.getStringExtra(E.a(53132));
            if (category != null && notificationData != null) {
                Map<String, Object> map = TargetedNotificationHandlerKt.restoreMapFromJson(notificationData);
                // The cast is unchecked, so the value types inside the map are not verified at
                // this point.
                Map<String, String> extras = (Map<String, String>) map.get(E.a(53133));
                if (extras != null) {
                    handleTargetedAction(category, extras);
                } else {
                    // Category and payload were present, but the payload has no extras map.
                    Log.e(TAG, E.a(53134));
                }
            } else {
                Log.e(TAG, E.a(53135));
            }
        } catch (Exception e) {
            Log.e(TAG, E.a(53136), e);
        }
        // Reached on each path through onCreate above, including after a caught exception, so the
        // activity does not stay open.
        finish();
    }
}
