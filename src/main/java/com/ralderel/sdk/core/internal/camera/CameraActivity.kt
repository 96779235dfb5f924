/*
 * Captures one photo or video with CameraView and returns the resulting file to the caller as the
 * activity result. onCreate reads the capture mode and a JSON UiConfig from the launching intent,
 * styles the buttons, attaches a Listener and installs a CameraPreviewFragment into a content
 * frame that starts hidden. Capture-button clicks go through capture() to takePicture or
 * takeVideo. The Listener callbacks store each result, pass it to the preview fragment and reveal
 * the frame. The fragment's PreviewResultListener then either finishes with RESULT_OK and the file
 * URI, or hides the frame so the user can shoot again.
 */
package com.ralderel.sdk.core.internal.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.ui.RalderelActivity
import com.ralderel.sdk.core.internal.ui.utils.ShapeableUtil
import com.ralderel.sdk.core.internal.utils.ExternalActivityIntentController
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.ThreadUtil
import strings.E
import java.io.File
import java.io.IOException

class CameraActivity : AppCompatActivity(), View.OnClickListener, RalderelActivity {
    val TAG: String = CameraActivity::class.java.name

    lateinit var contentFrame: View
    /**
     * Both are null until the matching Listener callback stores a result; onConfigurationChanged
     * treats a non-null value as a preview that should be visible.
     */
    var pictureResult: PictureResult? = null
    var videoResult: VideoResult? = null
    private lateinit var previewFragment: CameraPreviewFragment
    private lateinit var ralderelCore: ICoreProvider

    /**
     * The lookup is lazy, so the first access must come after setContentView in onCreate, or
     * findViewById finds no camera view.
     */
    private val camera: CameraView by lazy { findViewById(R.id.camera) }
    private lateinit var captureBtn: ShapeableImageView

    private lateinit var chronometer: Chronometer

    private lateinit var chronoContainer: View

    private var captureTime: Long = 0

    companion object {
        private const val USE_FRAME_PROCESSOR = false
        private const val DECODE_BITMAP = false
        @JvmField
        val UI_CONFIG: String = E.a(5509)
    }

    /**
     * Assigned once in onCreate; every button-styling call, including those in the Listener's
     * recording callbacks, reads its colors and border width.
     */
    private lateinit var uiConfig: FileUploadIntentChooserWidget.UiConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ralderel_activity_camera)
        // The extra's key is the simple class name of Mode. Only the exact value "VIDEO" selects
        // video mode, and a missing extra gives picture mode.
        val mode = intent.getStringExtra(Mode::class.simpleName)
        uiConfig = Gson().fromJson(intent.getStringExtra(E.a(5509)), FileUploadIntentChooserWidget.UiConfig::class.java)
        camera.mode = if (mode == Mode.VIDEO.name) Mode.VIDEO else Mode.PICTURE
        CameraLogger.setLogLevel(Log.DEBUG)
        contentFrame = findViewById(R.id.ralderel_content_frame)
        contentFrame.visibility = View.GONE
        camera.setLifecycleOwner(this)
        camera.addCameraListener(Listener())
        chronometer = findViewById(R.id.chrono)
        chronoContainer = findViewById(R.id.chrono_container)
        captureBtn = findViewById(R.id.capturePicture)
        // The color check compares against "PICTURE" itself. With a missing extra, the camera is
        // in picture mode but the button gets the recording color, because null matches neither
        // branch.
        ShapeableUtil.costumizeButton(
            captureBtn,
            if (mode == Mode.PICTURE.toString()) uiConfig.cameraActivityCaptureButtonColor else ContextCompat.getColor(
                this,
                R.color.camera_recording_color
            ),
            if (mode == Mode.PICTURE.toString()) uiConfig.cameraActivityCaptureButtonColor else ContextCompat.getColor(
                this,
                R.color.camera_recording_color
            ), uiConfig.borderWidth
        )

        captureBtn.setOnClickListener(this)
        val flipCameraBtn = findViewById<ShapeableImageView>(R.id.toggleCamera)
        ShapeableUtil.costumizeButton(
            flipCameraBtn,
            uiConfig.cameraActivityButtonColor,
            uiConfig.cameraActivityButtonBorderColor, uiConfig.borderWidth
        )
        // Tints the flip icon with the configured icon color, separately from the button's fill
        // and border.
        flipCameraBtn.drawable.setTintList(ColorStateList.valueOf(uiConfig.cameraActivityButtonIconColor))
        camera.setOnClickListener(this)
        flipCameraBtn.setOnClickListener(this)

        // This must run after contentFrame is looked up; previewFragment is lateinit, and the
        // Listener's picture and video callbacks rely on it being set.
        replaceFragment()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.capturePicture -> this@CameraActivity.capture()
            R.id.toggleCamera -> this@CameraActivity.toggleCamera()
        }
    }

    /**
     * The camera opens only if no entry is denied. An empty grantResults array passes the loop and
     * still reaches the open call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) return
        }
        // The guard avoids a second open when the lifecycle owner has already opened the camera.
        if (!camera.isOpened) {
            camera.open()
        }
    }

    private fun toggleCamera() {
        // Flipping the facing is refused while a picture or video capture is running.
        if (camera.isTakingPicture || camera.isTakingVideo) return
        camera.toggleFacing()
    }

    /**
     * In video mode the same button starts and stops recording, so a tap during recording ends it
     * instead of starting another.
     */
    private fun capture() {
        if (camera.mode == Mode.VIDEO) {
            if (camera.isTakingVideo) camera.stopVideo()
            else captureVideo()
        } else capturePicture()
    }

    private fun capturePicture() {
        if (camera.mode == Mode.VIDEO) {
            return
        }
        // Repeated taps are ignored while a picture is still pending.
        if (camera.isTakingPicture) return
        captureTime = System.currentTimeMillis()
        camera.takePicture()
    }

    private fun captureVideo() {
        if (camera.mode == Mode.PICTURE) return
        if (camera.isTakingPicture || camera.isTakingVideo) return
        // The target file is created inside the block handed to ThreadUtil, so createTempFile's
        // disk work happens there rather than directly in the click handler.
        ThreadUtil.runOnNewThreadAndHandler(E.a(5495)) {
            camera.takeVideo(createCameraTargetUri())
        }
    }

    /**
     * Despite its name, this returns a File. Picture mode uses the app's external Pictures
     * directory with the JPEG suffix, and video mode uses Movies with the other suffix. If that
     * directory is null or createTempFile throws IOException, the file goes into the default temp
     * directory, and an IOException from that fallback propagates to the caller.
     */
    fun createCameraTargetUri(): File {
        val extDir = if (camera.mode == Mode.PICTURE) {
            application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            application.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        }
        var file: File? = null
        val fileExt = E.a(5497)
        val jpegExt = E.a(5498)
        val prefix = E.a(5499)
        if (extDir != null) {
            file = try {
                File.createTempFile(
                    prefix,
                    if (camera.mode == Mode.PICTURE) jpegExt else fileExt,
                    extDir
                )
            } catch (e: IOException) {
                null
            }
            if (file != null) return file
        }
        // Fall back to the default temporary directory
        file = File.createTempFile(prefix, if (camera.mode == Mode.PICTURE) jpegExt else fileExt)
        return file
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change, the preview frame is shown again whenever a picture or
        // video result has been stored.
        if (pictureResult != null || videoResult != null) {
            contentFrame.visibility = View.VISIBLE
        }
    }

    /**
     * An inner class, so the callbacks can reach the activity's views, results and uiConfig
     * directly.
     */
    private inner class Listener : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            Logger.e(TAG, E.a(41753), E.a(41752), exception.reason)
        }

        /**
         * The result is stored before it is handed to the fragment, so the "use" branch can later
         * read it through pictureResult.
         */
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            pictureResult = result
            previewFragment.setPictureResult(
                pictureResult!!,
                object : CameraPreviewFragment.PreviewResultListener {
                    override fun onPreviewResult(useButtonClicked: Boolean) {
                        if (useButtonClicked) {
                            ThreadUtil.runOnNewThreadAndHandler(E.a(68274)) {
                                // Writes the captured picture into a fresh file from
                                // createCameraTargetUri. The callback then returns that file's URI
                                // as RESULT_OK data and finishes the activity.
                                pictureResult!!.toFile(createCameraTargetUri()) { file ->
                                    val resultIntent = Intent()
                                    resultIntent.data = Uri.fromFile(file!!)
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    // Clears the shared pending-intent flag before finishing, on
                                    // the picture path.
                                    ExternalActivityIntentController.hasPendingIntent = false
                                    this@CameraActivity.finish()
                                }
                            }
                        } else {
                            // Rejecting the picture only hides the preview frame; the camera view
                            // stays visible.
                            contentFrame.visibility = View.GONE
                        }
                    }
                })
            // The frame is shown only after the fragment has received the result and its listener.
            contentFrame.visibility = View.VISIBLE
        }

        /**
         * Unlike onPictureTaken, the frame is not shown here, because onVideoRecordingEnd already
         * makes it visible.
         */
        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            videoResult = result
            previewFragment.setVideoResult(
                videoResult!!,
                object : CameraPreviewFragment.PreviewResultListener {
                    override fun onPreviewResult(useButtonClicked: Boolean) {
                        if (useButtonClicked) {
                            ThreadUtil.runOnNewThreadAndHandler(E.a(51258)) {
                                val resultIntent = Intent()
                                // The URI points at the file takeVideo recorded into; the video is
                                // not copied.
                                resultIntent.data = Uri.fromFile(videoResult!!.file)
                                setResult(Activity.RESULT_OK, resultIntent)
                                this@CameraActivity.finish()
                            }
                        } else {
                            // A rejected recording's file is deleted through ThreadUtil, and a
                            // false return from delete is logged. The camera view is then
                            // restored, since onVideoRecordingEnd hid it.
                            ThreadUtil.runOnNewThreadAndHandler(E.a(51258)) {
                                if (!videoResult!!.file.delete()) Logger.e(TAG, E.a(51257))
                            }
                            camera.visibility = View.VISIBLE
                            contentFrame.visibility = View.GONE
                        }
                    }
                })
        }

        /**
         * While recording, the capture button shows the stop icon in the normal button colors, and
         * the chronometer appears and starts.
         */
        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            camera.visibility = View.VISIBLE
            captureBtn.setImageResource(R.drawable.ic_stop_recording)
            captureBtn.drawable.setTintList(ColorStateList.valueOf(uiConfig.cameraActivityButtonIconColor))
            ShapeableUtil.costumizeButton(
                captureBtn,
                uiConfig.cameraActivityButtonColor,
                uiConfig.cameraActivityButtonBorderColor, uiConfig.borderWidth
            )
            chronoContainer.visibility = View.VISIBLE
            chronometer.start()
        }

        /**
         * Hides the camera behind the preview frame and returns the button to the plain recording
         * color.
         */
        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            camera.visibility = View.INVISIBLE
            contentFrame.visibility = View.VISIBLE
            captureBtn.setImageDrawable(null)
            ShapeableUtil.costumizeButton(
                captureBtn,
                ContextCompat.getColor(applicationContext, R.color.camera_recording_color),
                ContextCompat.getColor(applicationContext, R.color.camera_recording_color), uiConfig.borderWidth
            )
            chronometer.stop()
            // Resetting the base to the current elapsed time makes the next recording's
            // chronometer count from zero.
            chronometer.base = SystemClock.elapsedRealtime()
            chronoContainer.visibility = View.GONE
        }

        override fun onExposureCorrectionChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: Array<PointF>?
        ) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
        }

        override fun onZoomChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: Array<PointF>?
        ) {
            super.onZoomChanged(newValue, bounds, fingers)
        }
    }

    /**
     * Receives the core provider through the RalderelActivity interface.
     */
    override fun provideRalderelInstance(ralderelCore: ICoreProvider) {
        this.ralderelCore = ralderelCore
    }

    /**
     * A new fragment instance replaces whatever is in the content frame. commit() schedules the
     * transaction rather than running it immediately.
     */
    private fun replaceFragment() {
        previewFragment = CameraPreviewFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.ralderel_content_frame, previewFragment).commit()
    }

    /**
     * With a preview showing, back discards it and returns to the live camera. Otherwise the
     * activity finishes with RESULT_CANCELED and the launching intent as data.
     */
    override fun onBackPressed() {
        if (contentFrame.visibility == View.VISIBLE) {
            contentFrame.visibility = View.GONE
            camera.visibility = View.VISIBLE
            previewFragment.clearResult()
        } else {
            setResult(Activity.RESULT_CANCELED, intent)
            this.finish()
        }
    }
}
