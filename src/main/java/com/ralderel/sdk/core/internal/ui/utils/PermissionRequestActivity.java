/*
 * Asks the system for permissions on behalf of PermissionRequestUtil. onCreate reads the
 * permission names and request code from its extras and calls ActivityCompat.requestPermissions.
 * The system's answer is kept in fields and the activity finishes. The answer is handed to
 * PermissionRequestUtil in onStop, so listeners hear it after the activity has finished. Missing
 * extras or an empty permission list end the activity with RESULT_CANCELED, and nothing is
 * delivered.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.utils.Logger;

import strings.NativeReporter;

public class PermissionRequestActivity extends AppCompatActivity {
    private static final String TAG = PermissionRequestActivity.class.getSimpleName();

    public static final String EXTRA_PERMISSIONS_TO_REQUEST = PermissionRequestActivity.class.getName() + NativeReporter.get(14126);

    public static final String EXTRA_PERMISSIONS_REQUEST_CODE = PermissionRequestActivity.class.getName() + NativeReporter.get(14127);

    /**
     * The system's last answer. permissions stays null until onRequestPermissionsResult runs, and
     * onStop uses that as the sign that an answer exists.
     */
    private int requestCode;
    private String[] permissions;
    private int[] grantResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_external_activity_for_result);
        setFinishOnTouchOutside(false);

        if (getIntent() == null || getIntent().getExtras() == null) {
            Logger.w(TAG, String.format(NativeReporter.get(14129), PermissionRequestActivity.class.getSimpleName()));
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        String[] permissionsToReceive = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS_TO_REQUEST);
        if (permissionsToReceive == null || permissionsToReceive.length == 0) {
            Logger.w(TAG, String.format(NativeReporter.get(14128), PermissionRequestActivity.class.getSimpleName()));
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // The request code defaults to 0 when absent and comes back unchanged in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissionsToReceive, getIntent().getIntExtra(EXTRA_PERMISSIONS_REQUEST_CODE, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
        // Finishing here leads to onStop, which delivers the stored answer.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If the activity stops before any result has arrived, nothing is delivered yet; the
        // result is delivered when it arrives and the activity stops after finishing.
        if (permissions != null) {
            PermissionRequestUtil.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
