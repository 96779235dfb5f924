/*
 * When invoked, loads the zoom-eye placeholder drawable, shows it in the fragment's secondary
 * placeholder image and returns the same drawable wrapped as an AnimatedDrawable.
 */
package com.bribetra.dot.capture2

import androidx.core.content.ContextCompat
import com.bribetra.dot.animation.AnimatedDrawable
import com.bribetra.dot.animation.AnimatedDrawableFactory

class PlaceholderDrawableAction(val owner: MagnifEyeAnimator) : () -> AnimatedDrawable {
    override fun invoke(): AnimatedDrawable {
        owner.fragment.eyePlaceholder.secondaryImage.let {
            // requireContext throws if the fragment is not attached, so invoke this only while it
            // is.
            ContextCompat.getDrawable(
                owner.fragment.requireContext(),
                com.bribetra.dot.face.commons.R.drawable.dot_face_magnifeye_liveness_animation_zoom_eye_placeholder,
            ).let { drawable ->
                it.setImageDrawable(drawable)
                return AnimatedDrawableFactory.instance.create(drawable, null)
            }
        }
    }
}
