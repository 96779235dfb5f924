/*
 * Helpers for the video controls. One attaches a listener that shows any ExoPlayer playback error
 * in a dialog on the given activity. Another builds a progressive source that loads a URL over
 * HTTP. A third tests whether an angle lies inside a tolerance band.
 */
package sk.tb.ib.tatraandroid.genericforms.controls.video

import androidx.annotation.OptIn
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.mobapp.common.extensions.string
import strings.E

@OptIn(UnstableApi::class)
fun addErrorListener(player: ExoPlayer, activity: BaseActivity) = player.addListener(object : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The body joins the error code name and message with a fixed separator, and the single
        // button's handler is empty.
        activity.showDialog(
            activity.string(R.string.exception_general_title),
            "${error.errorCodeName}${E.a(8593)}${error.message}",
            true,
            dialogButton(2131953484) { }
        )
    }
})

@OptIn(UnstableApi::class)
internal fun createMediaSource(
    url: String,
    activity: FragmentActivity
): ProgressiveMediaSource {
    val dFactory = DefaultHttpDataSource.Factory().setUserAgent(E.a(7637))

    return ProgressiveMediaSource
        .Factory(dFactory)
        .createMediaSource(MediaItem.fromUri(url))
}

fun Int.isWithinRange(angle: Int, tolerance: Int = 10): Boolean {
    // Both bounds are exclusive: with tolerance 10, 85 and 95 are within 90, but 80 and 100 are
    // not.
    return (this > angle - tolerance && this < angle + tolerance)
}
