/*
 * Plays a Lottie animation from a raw resource. The composition is remembered per resource id, and
 * its progress is animated for the given play state and iteration count. That progress then picks
 * the frame to draw.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieAnimationWrapper(modifier: Modifier, @RawRes resId: Int, isPlaying: Boolean = true, iterations: Int = Int.MAX_VALUE) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    // With the default of Int.MAX_VALUE iterations the animation keeps looping, and passing false
    // for isPlaying stops progress from advancing.
    val progress = animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = isPlaying,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition.value,
        progress = progress.value,
        modifier = modifier
    )
}
