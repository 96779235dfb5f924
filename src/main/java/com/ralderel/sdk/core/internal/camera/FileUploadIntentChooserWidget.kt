/*
 * Shows a bottom sheet that offers photo, video, document and audio sources, styled and labeled
 * from a UiConfig, and hands the Intent for the chosen source to a callback. The constructor
 * inflates the layout and applies colors and texts. It hides the photo, video and audio blocks
 * according to the flags, and hides audio also when no activity resolves its intent. Listeners are
 * attached last. Clicks never start the intent themselves; the caller does that through
 * onIntentChosen. Photo and video intents open CameraActivity with a Mode name and the whole
 * UiConfig serialized as JSON.
 */
package com.ralderel.sdk.core.internal.camera

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.otaliastudios.cameraview.controls.Mode
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.utils.Logger
import strings.E

class FileUploadIntentChooserWidget(
    val activity: Context,
    showAudio: Boolean,
    showCamera: Boolean,
    showVideo: Boolean,
    private val onIntentChosen: ValueCallback<Intent>,
    private val uiConfig: UiConfig,
) : BottomSheetDialog(activity) {

    /**
     * All these lateinit views are assigned in init with !!, so a layout lacking any of these ids
     * throws NullPointerException during construction.
     */
    private lateinit var menuTitleTextView: TextView

    private lateinit var cameraBlock: View
    private lateinit var videoBlock: View
    private lateinit var docsBlock: View
    private lateinit var audioBlock: View

    private lateinit var cameraTxt: TextView
    private lateinit var docsTxt: TextView
    private lateinit var videoTxt: TextView
    private lateinit var audioTxt: TextView

    private lateinit var camera: ShapeableImageView
    private lateinit var video: ShapeableImageView
    private lateinit var docs: ShapeableImageView
    private lateinit var audio: ShapeableImageView

    init {
        // Must run before any lookup; without an inflated content view every findViewById returns
        // null and the !! below throws.
        setContentView(R.layout.bottom_sheet)

        // Safe calls skip this silently if the container or its background is absent, and tinting
        // keeps the existing background drawable instead of replacing it.
        findViewById<View>(R.id.bottom_sheet_container)?.background?.setTintList(ColorStateList.valueOf(uiConfig.backgroundColor))

        menuTitleTextView = (findViewById(R.id.title_upload)!!)

        menuTitleTextView.text = uiConfig.textProperties.menuTitle
        menuTitleTextView.setTextColor(uiConfig.titleTextColor)

        cameraBlock = findViewById(R.id.camera_option)!!
        cameraBlock.setBackgroundColor(uiConfig.buttonColor)

        videoBlock = findViewById(R.id.video_option)!!
        videoBlock.setBackgroundColor(uiConfig.buttonColor)

        docsBlock = findViewById(R.id.doc_option)!!
        docsBlock.setBackgroundColor(uiConfig.buttonColor)

        audioBlock = findViewById(R.id.audio_option)!!
        audioBlock.setBackgroundColor(uiConfig.buttonColor)

        cameraTxt = findViewById(R.id.bottom_sheet_camera_txt)!!
        cameraTxt.text = uiConfig.textProperties.optionPhoto
        cameraTxt.setTextColor(uiConfig.iconColor)

        docsTxt = findViewById(R.id.bottom_sheet_doc_txt)!!
        docsTxt.text = uiConfig.textProperties.optionDoc
        docsTxt.setTextColor(uiConfig.iconColor)

        videoTxt = findViewById(R.id.bottom_sheet_video_txt)!!
        videoTxt.text = uiConfig.textProperties.optionVideo
        videoTxt.setTextColor(uiConfig.iconColor)

        audioTxt = findViewById(R.id.bottom_sheet_audio_txt)!!
        audioTxt.text = uiConfig.textProperties.optionAudio
        audioTxt.setTextColor(uiConfig.iconColor)

        camera = findViewById(R.id.bottom_sheet_camera_btn)!!
        camera.drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))
        // GONE removes the block from layout, so the remaining options close up instead of leaving
        // a gap.
        cameraBlock.visibility = if (showCamera) View.VISIBLE else View.GONE

        video = findViewById(R.id.bottom_sheet_video_btn)!!
        video.drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))
        videoBlock.visibility = if (showVideo) View.VISIBLE else View.GONE

        docs = findViewById(R.id.bottom_sheet_doc_btn)!!
        // No flag controls the document block, so it is shown in every configuration.
        docs.drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))

        audio = findViewById(R.id.bottom_sheet_audio_btn)!!
        audio.drawable.setTintList(ColorStateList.valueOf(uiConfig.iconColor))
        // Both conditions must hold: with showAudio true but no handler installed, getAudioIntent
        // returns null and the block is GONE.
        audioBlock.visibility = if (showAudio && getAudioIntent() != null) View.VISIBLE else View.GONE

        // Called last because the listeners read the block fields, which are only assigned above.
        setClickListeners()
    }

    // Returns the audio intent only if some activity on the device can handle it.
    private fun getAudioIntent(): Intent? {
        // resolveActivity returns null when no installed activity matches, which is what turns
        // into a null result here.
        val audioIntent = Intent(E.a(6283))
        val s = if (audioIntent.resolveActivity(activity.packageManager) == null) null else audioIntent
        return s
    }

    /**
     * Every listener only passes an Intent to the callback; nothing here dismisses the dialog.
     */
    private fun setClickListeners() {
        cameraBlock.setOnClickListener {
            val intent = Intent(context, CameraActivity::class.java)
            // The mode travels as its enum name string, keyed by the simple name of the Mode
            // class.
            intent.putExtra(Mode::class.simpleName, Mode.PICTURE.name)
            // Gson serializes UiConfig by reflection, so the nested textProperties object goes
            // into the JSON along with the colors.
            val json = Gson().toJson(uiConfig)
            intent.putExtra(E.a(6285), json)
            onIntentChosen.onReceiveValue(intent)
        }
        videoBlock.setOnClickListener {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(Mode::class.simpleName, Mode.VIDEO.name)
            val json = Gson().toJson(uiConfig)
            intent.putExtra(E.a(6287), json)
            onIntentChosen.onReceiveValue(intent)
        }
        docsBlock.setOnClickListener {
            val intent = Intent(E.a(6289))
            intent.type = E.a(6290)
            intent.addCategory(E.a(6291))
            onIntentChosen.onReceiveValue(intent)
        }
        audioBlock.setOnClickListener {
            // The intent is resolved again at click time; if that returns null, the callback is
            // never called and only an error is logged.
            getAudioIntent()?.let { onIntentChosen.onReceiveValue(it) }
                ?: Logger.e(FileUploadIntentChooserWidget::class.java.simpleName, E.a(6293))
        }
    }

    /**
     * Mutable holder of colors, a border width and texts. The defaults built with Color.parseColor
     * are evaluated on each construction and would throw IllegalArgumentException on an unparsable
     * color string.
     */
    class UiConfig(
        var backgroundColor: Int = Color.WHITE,
        var buttonColor: Int = Color.WHITE,
        var iconColor: Int = Color.parseColor(E.a(67847)),
        var borderColor: Int = Color.parseColor(E.a(67847)),
        var borderWidth: Float = 10f,
        var titleTextColor: Int = Color.parseColor(E.a(67848)),
        var cameraActivityButtonColor: Int = Color.parseColor(E.a(67848)),
        var cameraActivityButtonIconColor: Int = Color.WHITE,
        var cameraActivityButtonBorderColor: Int = Color.parseColor(E.a(67848)),
        var cameraActivityCaptureButtonColor: Int = Color.WHITE,
    ) {
        /**
         * Not a constructor parameter, so every UiConfig starts with default texts; the reference
         * is fixed, but its var fields can be changed afterwards.
         */
        val textProperties = FileChooserTextProperties()

        class FileChooserTextProperties(
            var send: String = E.a(40230),
            var retry: String = E.a(40231),
            var optionPhoto: String = E.a(40232),
            var optionVideo: String = E.a(40233),
            var optionAudio: String = E.a(40234),
            var optionDoc: String = E.a(40235),
            var menuTitle: String = E.a(40236),
        ) {
            companion object {
                init {
                    E.a(FileChooserTextProperties::class.java, 1298)
                }
            }
        }

        companion object {
            init {
                E.a(UiConfig::class.java, 1430)
            }
        }
    }

    /**
     * This block runs once, when the class is first initialized, before any instance's init block.
     */
    companion object {
        init {
            E.a(FileUploadIntentChooserWidget::class.java, 1532)
        }
    }

}
