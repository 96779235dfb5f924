/*
 * Shows a Lottie swipe icon in the bottom row, where `primary` picks the right-swipe or left-swipe
 * animation. When GenAiChatBotActivity.shouldAnimate accepts animateState, an effect plays the
 * animation at speed 1.25, or backwards at -1.25 when `forward` is false. LottieAnimation draws
 * whatever progress the shared animatable currently holds.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import sk.tb.ib.tatraandroid.R

@Composable
fun BottomRowIcon(forward: Boolean, primary: Boolean, animateState: MutableState<Boolean>): Unit {
    val swipeComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.swipe_right))
    val swipeComposition2 by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.swipe_left))
    val animatable = rememberLottieAnimatable()

    if (GenAiChatBotActivity.shouldAnimate(animateState)) {
        // The effect is keyed only on `forward`, so flipping it restarts playback in the other
        // direction. Changing `primary` alone starts no new run.
        LaunchedEffect(key1 = forward,) {
            animatable.animate(
                    composition = (if (primary) swipeComposition else swipeComposition2),
                    speed = if (forward) 1.25f else -1.25f
            )
        }
    }
    LottieAnimation(
            composition = (if (primary) swipeComposition else swipeComposition2),
            progress = animatable.value,
            modifier = Modifier
                    .padding(16.dp)
                    .size(30.dp),
            enableMergePaths = true,
            alignment = Alignment.Center
    )
}
