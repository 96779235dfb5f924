/*
 * Shows a form video inline, inside a vertical layout sized from the screen width. The ExoPlayer
 * exists only between onStart and onStop. initPlayer builds it from the saved PlayerState, and
 * releasePlayer writes the playing flag and position back before releasing it, so a stop and start
 * cycle resumes where it left off. Once a video size is known, an orientation listener is enabled.
 * A landscape turn, or the fullscreen button, passes the current state and source to
 * VideoControlFullscreenActivity. setPlayerState takes a state back and marks the control as not
 * inline.
 */
package sk.tb.ib.tatraandroid.genericforms.controls.video

import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlin.math.roundToInt
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl
import sk.tb.ib.tatraandroid.genericforms.controls.LifecycleAwareControl
import sk.tb.ib.tatraandroid.utils.TatraUtils
import sk.tb.mobapp.common.extensions.baseActivityRequired
import sk.tb.mobapp.types.forms.controls.Video
import strings.E

class VideoControl(fragment: Fragment, video: Video, group: ViewGroup) :
    BaseControl<Video, LinearLayout>(fragment, video, group), LifecycleAwareControl {
    private lateinit var playerView: PlayerView

    private var player: ExoPlayer? = null
    /**
     * Starts at 0 with the form's autoplay flag, and is replaced on every release and by
     * setPlayerState.
     */
    private var playerState: PlayerState = PlayerState(video.isAutoPlay, 0L)
    /**
     * The orientation listener opens fullscreen only while this is true; setPlayerState clears it.
     */
    private var inline: Boolean = true

    private val orientationEventListener =
        object : OrientationEventListener(requireBaseActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // A reading strictly between -10 and 10 counts as portrait and restores inline, so
                // a later landscape turn can reopen fullscreen.
                if (orientation.isWithinRange(0) && !inline) {
                    inline = true
                } else if ((orientation.isWithinRange(90) || orientation.isWithinRange(270)) && inline) {
                    // Change layout to landscape or reverse-landscape
                    openFullscreen()
                    // Disabling right after opening stops further readings from starting a second
                    // fullscreen activity until a new video size enables the listener again.
                    disable()
                }
            }
        }

    init {
        waitForLayout()
    }

    override fun createControl(): Video = Video()

    override fun inflateView(group: ViewGroup): LinearLayout {
        val l = LinearLayout(context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        l.descendantFocusability = LinearLayout.FOCUS_BLOCK_DESCENDANTS

        lp.leftMargin = horizontalMargin
        lp.rightMargin = horizontalMargin
        lp.bottomMargin = verticalMargin
        lp.topMargin = verticalMargin
        lp.gravity = Gravity.CENTER

        l.orientation = LinearLayout.VERTICAL

        l.layoutParams = lp

        group.background = ColorDrawable(context.resources.getColor(R.color.clrBGTitle, context.theme))

        addPlayerView(l)
        return l
    }

    @OptIn(UnstableApi::class)
    private fun createPlayerView(): PlayerView {
        val playerView = PlayerView(context)
        // The height starts as a 16:9 box from the screen width with integer division: 1080 px
        // gives 1080 / 16 = 67, times 9 = 603 px. onVideoSizeChanged refits it later.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            requireBaseActivity().screenWidthPixels / 16 * 9
        )
        lp.gravity = Gravity.CENTER

        playerView.layoutParams = lp

        return playerView
    }

    private fun requireBaseActivity(): BaseActivity = fragment.baseActivityRequired

    private val horizontalMargin: Int
        get() = context.resources.getDimension(R.dimen.txt_margin).roundToInt()

    private val verticalMargin: Int
        get() = context.resources.getDimension(R.dimen.margin_bottom_activity).roundToInt()

    private fun addPlayerView(layout: LinearLayout) {
        playerView = createPlayerView()

        layout.addView(playerView)
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        // Returns early if a player exists, so repeated onStart calls never build a second one.
        if (player == null) {
            player = ExoPlayer.Builder(requireBaseActivity()).build()
            player?.apply {
                seekTo(playerState.position)
                playWhenReady = playerState.autoPlay

                addErrorListener(this, requireBaseActivity())

                // Passing false keeps the position set by the seek above, and a null control
                // source falls back to a fixed string.
                setMediaSource(
                    createMediaSource(
                        control.source ?: E.a(20881),
                        requireBaseActivity()
                    ), false
                )
                addListener(object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        // Fit the view's height to the video's aspect ratio
                        playerView.layoutParams.apply {
                            this.width = playerView.width
                            // The height follows the video's aspect ratio at the current width.
                            // For example, a 1920x1080 video in a 1080 px view gives 1080 / 1920 *
                            // 1080 = 607.5, which truncates to 607.
                            this.height =
                                (1f * videoSize.height / videoSize.width * this.width).toInt()
                        }
                        playerView.requestLayout()

                        // The listener is enabled only after a size arrives, so rotation cannot
                        // open fullscreen before the video has dimensions.
                        orientationEventListener.enable()
                    }
                })

                prepare()
            }

            playerView.player = player
            playerView.setFullscreenButtonClickListener {
                openFullscreen()
            }
        }
    }

    private fun waitForLayout() {
        (view as LinearLayout).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if ((view as LinearLayout).width != 0) {
                        TatraUtils.removeOnGlobalLayoutListener(view, this)
                    }
                }
            })
    }

    private fun releasePlayer() {
        player?.run {
            // Saves isPlaying, not playWhenReady, together with the content position; initPlayer
            // reads both on the next start.
            playerState = PlayerState(isPlaying, contentPosition)

            release()

            player = null
        }
    }

    private fun openFullscreen() {
        val activity = requireBaseActivity()
        // Prefers the live player's values and falls back to the saved state once the player is
        // released.
        val playWhenReady = player?.playWhenReady ?: playerState.autoPlay
        val position = player?.currentPosition ?: playerState.position
        val state = playerState.copy(autoPlay = playWhenReady, position = position)
        val source = control.source ?: E.a(20885)

        VideoControlFullscreenActivity.start(
            activity, fragment, state, source, getIndex(),
            requireBaseActivity().isSecure
        )
    }

    fun setPlayerState(playerState: PlayerState) {
        this.playerState = playerState

        player?.run {
            playWhenReady = playerState.autoPlay
            seekTo(playerState.position)
        }

        // With inline false, the listener must see portrait again before a landscape turn reopens
        // fullscreen.
        inline = false
    }

    override fun onStart() {
        initPlayer()
    }

    override fun onStop() {
        releasePlayer()
        // Disabled together with the release, so rotation cannot open fullscreen while the control
        // is stopped.
        orientationEventListener.disable()
    }

    companion object
}

/** The screen's width in pixels, from the activity's display metrics. */
private val BaseActivity.screenWidthPixels: Int
    get() = resources.displayMetrics.widthPixels
