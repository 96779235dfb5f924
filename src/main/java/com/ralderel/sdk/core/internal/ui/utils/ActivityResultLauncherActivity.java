/*
 * Hosts one external launch that returns a result. onCreate pins the screen orientation, reads the
 * Intent and request code from its extras, registers a StartActivityForResult launcher, stores it
 * in ExternalActivityIntentController and launches the Intent at once. When the result arrives, it
 * goes with the request code to ActivityResultUtil, which passes it to each listener registered at
 * that moment and then drops them. This activity then returns the same result code and finishes.
 * Missing extras or an extra that is not an Intent end the activity with RESULT_CANCELED, and
 * nothing is launched.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Surface;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.utils.ExternalActivityIntentController;
import com.ralderel.sdk.core.internal.utils.Logger;

import strings.NativeReporter;

public class ActivityResultLauncherActivity extends AppCompatActivity {
    private static final String TAG = ActivityResultLauncherActivity.class.getSimpleName();

    /**
     * Extra key for the Intent to launch, built from the fully qualified class name plus a suffix;
     * its value must be an Intent or onCreate cancels.
     */
    public static final String EXTRA_INTENT_TO_LAUNCH_WITH_RESULT = ActivityResultLauncherActivity.class.getName() + NativeReporter.get(4796);

    public static final String EXTRA_REQUEST_CODE_TO_LAUNCH_WITH_RESULT = ActivityResultLauncherActivity.class.getName() + NativeReporter.get(4797);

    /**
     * Pins the requested orientation to the one shown now. Rotation is counted from the device's
     * natural orientation, so that is worked out first: landscape at 0 or 180 degrees, or portrait
     * at 90 or 270, means the natural orientation is landscape.
     */
    private static void lockScreenOrientation(Activity activity) {
        WindowManager mWindowManager = (WindowManager) activity.getSystemService(NativeReporter.get(4798));
        Configuration configuration = activity.getResources().getConfiguration();
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        // Search for the natural position of the device
        if ((configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)) ||
                (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270))) {
            // Natural position is Landscape
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                // Example: a device whose natural orientation is landscape, turned to
                // ROTATION_270, reports portrait and gets SCREEN_ORIENTATION_PORTRAIT.
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        } else {
            // Natural position is Portrait
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                // Example: a phone whose natural orientation is portrait, turned to ROTATION_90,
                // reports landscape and gets SCREEN_ORIENTATION_LANDSCAPE.
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExternalActivityIntentController.setHasPendingIntent(true);
        setContentView(R.layout.activity_launch_external_activity_for_result);
        // A touch outside the window does not finish the activity, so it closes only through the
        // result callback or the early exits below.
        setFinishOnTouchOutside(false);
        // Lock the screen to its current orientation
        lockScreenOrientation(this);
        // Unregister a launcher left over from a previous instance
        if (ExternalActivityIntentController.getIntentActivityResultLauncher() != null) {
            ExternalActivityIntentController.getIntentActivityResultLauncher().unregister();
        }
        // Without extras there is nothing to launch. The return is needed because finish() does
        // not stop the rest of onCreate from running.
        if (getIntent() == null || getIntent().getExtras() == null) {
            Logger.w(TAG, String.format(NativeReporter.get(4800), ActivityResultLauncherActivity.class.getSimpleName()));
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Parcelable extra = getIntent().getParcelableExtra(EXTRA_INTENT_TO_LAUNCH_WITH_RESULT);
        // instanceof is also false for null, so an absent extra ends up here too.
        if (!(extra instanceof Intent)) {
            Logger.w(TAG, String.format(NativeReporter.get(4799), ActivityResultLauncherActivity.class.getSimpleName()));
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // Defaults to 0 when absent. It is passed back unchanged with the result so listeners can
        // tell launches apart.
        final int uniqueRequestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE_TO_LAUNCH_WITH_RESULT, 0);
        // The launcher is registered during onCreate, as the Activity Result API requires, and the
        // callback runs once the launched activity returns.
        final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ActivityResultUtil.getInstance().onActivityResult(this,
                    uniqueRequestCode,
                    result.getResultCode(),
                    result.getData());
            // Only the result code goes back to this activity's caller; the data Intent reaches
            // only the listeners.
            setResult(result.getResultCode());
            finish();
            // Clears the shared reference after finishing, so a later instance finds no leftover
            // launcher to unregister.
            ExternalActivityIntentController.setIntentActivityResultLauncher(null);
        });
        ExternalActivityIntentController.setIntentActivityResultLauncher(activityResultLauncher);
        ActivityResultLauncher<Intent> intentActivityResultLauncher = ExternalActivityIntentController.getIntentActivityResultLauncher();
        // The stored reference is the launcher set two lines above.
        intentActivityResultLauncher.launch((Intent) extra);
    }
}
