/*
 * Keeps playback state across recreation, starting from PlayerState defaults.
 */
package sk.tb.ib.tatraandroid.genericforms.controls.video

import androidx.lifecycle.ViewModel

class VideoFullScreenViewModel : ViewModel() {
    var state = PlayerState()
}
