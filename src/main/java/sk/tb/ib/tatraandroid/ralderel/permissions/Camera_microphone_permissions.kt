package sk.tb.ib.tatraandroid.ralderel.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

private val cameraAndMicrophone = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

/**
 * Registered while the activity is created. The answer needs no handling: the video chat asks the
 * system again for what it uses.
 */
fun ComponentActivity.cameraAndMicrophonePermissionLauncher(): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

/**
 * Asks only for those of the camera and microphone that are not granted yet, and for nothing when
 * both are.
 */
fun ComponentActivity.requestCameraAndMicrophonePermissions(launcher: ActivityResultLauncher<Array<String>>) {
    val missing = cameraAndMicrophone.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isNotEmpty()) {
        launcher.launch(missing.toTypedArray())
    }
}
