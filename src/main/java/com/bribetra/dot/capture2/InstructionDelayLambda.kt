/*
 * Shows the initial eye-gaze instruction hint for two seconds, then fades it out unless cancelled
 * during the wait.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.commons.R
import kotlinx.coroutines.delay

internal class InstructionDelayLambda(
    val presenter: EyeGazeHintView
) {

    suspend operator fun invoke() {
        presenter.show(R.string.dot_face_eye_gaze_liveness_instruction_initial_state)
        delay(2000)
        EyeGazeHintView.fadeOut(presenter)
    }
}
