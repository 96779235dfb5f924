/*
 * Shows a captured picture or video with send and retry buttons and reports the user's choice.
 * onCreateView reads the capture mode and a JSON button style from the hosting activity's intent,
 * picks the picture or video layout, and styles and wires both buttons. The host then passes the
 * capture through a two-argument setter, which displays it and registers the listener. Send
 * reports true and keeps the stored result. Retry reports false and then clears it. The
 * one-argument setters and getters only store and read the results.
 */
package com.ralderel.sdk.core.internal.camera

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import androidx.fragment.app.Fragment

import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.ui.utils.ShapeableUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.OrientationLocker

import strings.E

class CameraPreviewFragment : Fragment() {
    /**
     * Holds the last captured picture until clearResult, so the host can read it through
     * getPictureResult; null when none is held.
     */
    private var pictureResult: PictureResult? = null
    private var videoResult: VideoResult? = null
    private lateinit var videoView: VideoView
    /**
     * Stays null until a two-argument setter supplies it, so until then send and retry taps notify
     * no one.
     */
    private var previewResultListener: PreviewResultListener? = null
    private lateinit var sendIcon: ShapeableImageView
    private lateinit var sendText: TextView
    private lateinit var retryIcon: ShapeableImageView
    private lateinit var retryText: TextView

    /**
     * Receives true when the user taps send and false when the user taps retry.
     */
    interface PreviewResultListener {
        fun onPreviewResult(resultOk: Boolean)
    }

    companion object {
        fun newInstance(): CameraPreviewFragment = CameraPreviewFragment()
    }

    /**
     * Only stores the result. Unlike the two-argument overload it touches no views and sets no
     * listener, so it may be called before the view exists.
     */
    fun setPictureResult(result: PictureResult?) {
        this.pictureResult = result
    }

    fun setVideoResult(result: VideoResult?) {
        this.videoResult = result
    }

    /**
     * Needs the view to exist already, since requireView throws otherwise. It decodes the picture
     * into a bitmap no larger than 1000 by 1000 and picks the scale type from the bitmap's shape.
     */
    fun setPictureResult(result: PictureResult, previewResultListener: PreviewResultListener) {
        this.pictureResult = result
        val imageView = requireView().findViewById<ImageView>(R.id.image)
        this.previewResultListener = previewResultListener
        try {
            result.toBitmap(1000, 1000) { bitmap: Bitmap? ->
                if (bitmap == null) {
                    return@toBitmap
                }
                // A landscape bitmap such as 1000x750 uses FIT_CENTER so its whole width shows. A
                // portrait or square one, such as 750x1000 or 1000x1000, fills the view with
                // CENTER_CROP.
                if (bitmap!!.getWidth() > bitmap!!.getHeight()) {
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: UnsupportedOperationException) {
            imageView.setImageDrawable(ColorDrawable(-0xff0100)) // green
            Logger.e(E.a(23520), E.a(23519) + result.format)
        }
    }

    /**
     * Requires onCreateView to have inflated the video layout, because videoView is assigned only
     * in VIDEO mode.
     */
    fun setVideoResult(result: VideoResult, previewResultListener: PreviewResultListener) {
        this.videoResult = result
        val activity = getActivity()
        // getActivity is null when the fragment is detached, and the orientation lock is then
        // skipped.
        if (activity != null) {
            OrientationLocker.lockOrientation(activity)
        }
        this.previewResultListener = previewResultListener
        videoView.setVideoURI(Uri.fromFile(result.file))
        // Playback begins automatically once the media is prepared.
        videoView.setOnPreparedListener { mp: MediaPlayer -> mp.start() }
    }

    private fun playVideo() {
        // A tap restarts a paused or finished video and does nothing while it is playing.
        if (!videoView.isPlaying()) {
            videoView.start()
        }
    }

    private fun setVideoPreviewMode(view: View) {
        videoView = view.findViewById<VideoView>(R.id.video)
        videoView.setOnClickListener { onVideoPreviewClick() }
        // The controller is anchored to the same VideoView and drives it, which gives the user
        // play, pause and seek controls.
        val mediaController = MediaController(getActivity())
        mediaController.setAnchorView(videoView)
        mediaController.setMediaPlayer(videoView)
        videoView.setMediaController(mediaController)
    }


    /**
     * Drops both results. Retry calls this after notifying the listener, so the listener can still
     * read them.
     */
    fun clearResult() {
        this.videoResult = null
        this.pictureResult = null
    }

    fun getPictureResult(): PictureResult? {
        return this.pictureResult
    }

    fun getVideoResult(): VideoResult? {
        return this.videoResult
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Button text and colors come from JSON stored in the hosting activity's intent.
        val uiConfig = Gson().fromJson(
            requireActivity().getIntent().getStringExtra(E.a(23510)),
            FileUploadIntentChooserWidget.UiConfig::class.java
        )
        // The mode arrives as an enum name keyed by Mode's simple class name. A missing extra
        // gives the picture layout, and a name that matches no Mode constant makes valueOf throw
        // IllegalArgumentException.
        val modeName = requireActivity().getIntent().getStringExtra(Mode::class.simpleName)
        val modeValue = if (modeName != null) Mode.valueOf(modeName) else null
        var view: View
        if (modeValue == Mode.VIDEO) {
            view = inflater.inflate(R.layout.activity_video_preview, container, false)
            setVideoPreviewMode(view)
        } else {
            view = inflater.inflate(R.layout.activity_picture_preview, container, false)
        }

        // Both layouts must contain the send and retry views looked up below.
        sendIcon = view.findViewById<ShapeableImageView>(R.id.send_icon)
        sendText = view.findViewById<TextView>(R.id.send_text)
        sendText.setText(uiConfig.textProperties.send)
        sendText.setTextColor(ColorStateList.valueOf(uiConfig.iconColor))
        sendIcon.getDrawable().setTintList(ColorStateList.valueOf(uiConfig.iconColor))

        val sendBackground = view.findViewById<ShapeableImageView>(R.id.send_background)
        ShapeableUtil.costumizeButton(sendBackground, uiConfig.buttonColor, uiConfig.borderColor, uiConfig.borderWidth)
        sendBackground.setOnClickListener { onSendClick() }

        retryIcon = view.findViewById<ShapeableImageView>(R.id.retry_icon)
        retryText = view.findViewById<TextView>(R.id.retry_text)
        retryText.setText(uiConfig.textProperties.retry)
        retryText.setTextColor(ColorStateList.valueOf(uiConfig.iconColor))
        retryIcon.getDrawable().setTintList(ColorStateList.valueOf(uiConfig.iconColor))

        val retryBackground = view.findViewById<ShapeableImageView>(R.id.retry_background)
        ShapeableUtil.costumizeButton(retryBackground, uiConfig.buttonColor, uiConfig.borderColor, uiConfig.borderWidth)
        retryBackground.setOnClickListener { onRetryClick() }

        return view
    }

    /**
     * Reports acceptance without clearing, so the stored result stays available to the host.
     */
    private fun onSendClick() {
        if (previewResultListener != null) {
            previewResultListener!!.onPreviewResult(true)
        }
    }

    /**
     * The listener runs before clearResult, so it can still read the rejected result during its
     * callback.
     */
    private fun onRetryClick() {
        if (previewResultListener != null) {
            previewResultListener!!.onPreviewResult(false)
        }
        clearResult()
    }

    private fun onVideoPreviewClick() {
        playVideo()
    }
}
