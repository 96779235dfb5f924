/*
 * Plays one video full screen in an ExoPlayer and returns the playback state when it closes. It is
 * started for a result from a fragment, with a player state as JSON, a URL and an index as extras.
 * Creation hides the system bars, builds the player and registers lifecycle callbacks. Start
 * rebuilds the player and turns on orientation tracking, while stop saves the position into the
 * view model and releases the player. Back press, the fullscreen button, or turning to landscape
 * and then back to portrait all end with the same result.
 */
package sk.tb.ib.tatraandroid.genericforms.controls.video

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import androidx.media3.exoplayer.ExoPlayer
import java.io.Serializable
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityVideoControlFullscreenBinding
import strings.E

open class VideoControlFullscreenActivity : BaseActivity() {

    /**
     * Lazy, so the intent extra is read once, on the first use of isSecure.
     */
    private val secureLazy: Boolean by lazy { SecureComponent.getSecureExtra(intent) }

    private val viewModelDelegate = ViewModelDelegate(
        VideoFullScreenViewModel::class
    ) { VideoFullScreenViewModel() }
    private val viewModel: VideoFullScreenViewModel by viewModelDelegate

    /**
     * Decoded again from the JSON extra on every access and never cached, so each reader gets a
     * fresh object.
     */
    private val playerState: PlayerState
        get() = TatraApp.gson.fromJson(
            intent?.extras?.getString(E.a(54346)),
            PlayerState::class.java
        )

    private val startIndex: Int?
        get() = intent?.extras?.getInt(E.a(54345))

    private val videoUrl: String
        get() = intent?.extras?.getString(E.a(54347)) ?: E.a(54348)

    companion object {
        fun start(
            caller: Activity,
            callee: Fragment,
            state: PlayerState,
            url: String,
            startIndex: Int,
            secure: Boolean
        ) {
            Intent(caller, VideoControlFullscreenActivity::class.java).apply {
                putExtra(E.a(44851), TatraApp.gson.toJson(state))
                putExtra(E.a(44852), url)
                putExtra(E.a(44853), startIndex)
                SecureComponent.putFlagExtra(this, secure)
            }.apply { callee.startActivityForResult(this, 103) }
        }
    }

    /**
     * Turns true on the first landscape reading, so a portrait reading closes the screen only
     * after the device has been turned sideways.
     */
    private var landscape = false
    private lateinit var binding: ActivityVideoControlFullscreenBinding
    private var player: ExoPlayer? = null

    override val isSecure: Boolean get() = secureLazy

    override fun getBinding(): ViewBinding {
        binding = ActivityVideoControlFullscreenBinding.inflate(layoutInflater)
        return binding
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun afterCreate(bundle: Bundle?) {
        initialize()
        // Seeds the view model only on first creation (null bundle), and after recreation the view
        // model keeps the state saved at stop. initialize runs before this seed, and the ON_START
        // callback later calls initPlayer again, which seeks to the seeded position.
        bundle ?: playerState.apply { viewModel.state = this }
    }

    override fun afterResume() {
    }

    private fun finishWithResult() {
        Intent().apply {
            val state =
                PlayerState(player?.playWhenReady ?: playerState.autoPlay, player?.currentPosition ?: playerState.position)
            putExtra(E.a(54343), state)
            putExtra(E.a(54344), startIndex as Serializable?)
            setResult(Activity.RESULT_OK, this)
        }.apply { finish() }
    }

    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        supportActionBar?.hide()
    }

    private fun initPlayer() {
        // Reuses an existing player, so the calls from initialize and ON_START build only one,
        // though each call seeks and prepares again.
        player = player ?: ExoPlayer.Builder(this).build()
        player?.apply {
            seekTo(viewModel.state.position)
            playWhenReady = viewModel.state.autoPlay
            addErrorListener(this, this@VideoControlFullscreenActivity)
            setMediaSource(createMediaSource(videoUrl, this@VideoControlFullscreenActivity), false)
            prepare()
        }
        binding.playerView.apply {
            player = this@VideoControlFullscreenActivity.player
            setFullscreenButtonClickListener {
                finishWithResult()
            }
        }
    }

    private fun releasePlayer() {
        player?.apply {
            // Stores isPlaying as autoPlay, so a paused video stays paused when the player is
            // rebuilt.
            viewModel.state = PlayerState(isPlaying, currentPosition)
            release()
        }
        player = null
    }

    private fun initialize() {
        hideSystemUi()
        initPlayer()
        registerLifecycleObserver()
        orientationListenerDelegate.enable()
    }

    private fun registerLifecycleObserver() {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                initPlayer()
                orientationListenerDelegate.enable()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Lets the system pick the orientation again while the activity is paused.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                orientationListenerDelegate.disable()
                // The orientation listener stops together with the player, and ON_START turns both
                // back on.
                releasePlayer()
            }
        })
    }

    private val orientationListenerDelegate by lazy {
        object :
            OrientationEventListener(this@VideoControlFullscreenActivity, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Back to portrait after having been in landscape closes the fullscreen view
                if (orientation.isWithinRange(0) && landscape) {
                    finishWithResult()
                    // Disabling stops later portrait readings from calling finishWithResult again.
                    disable()
                } else if ((orientation.isWithinRange(90)
                            || orientation.isWithinRange(270))
                    && !landscape
                ) {
                    landscape = true
                }
            }
        }
    }
}
