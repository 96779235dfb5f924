/*
 * Each call loads the zoom-eye liveness drawable, shows it in the fragment's eye placeholder, and
 * returns that same drawable wrapped as an animated drawable.
 */
package com.bribetra.dot.capture2

import androidx.core.content.ContextCompat
import com.bribetra.dot.animation.AnimatedDrawable
import com.bribetra.dot.animation.AnimatedDrawableFactory
import com.bribetra.dot.face.commons.R

internal class EyePlaceholderInitializer(private val fragment: MagnifEyeAnimator) : Function0<AnimatedDrawable> {
    override fun invoke(): AnimatedDrawable {
        val holder = fragment.fragment.eyePlaceholder
        // requireContext throws if the fragment is not attached, so invoke must only run while it
        // is.
        val drawable = ContextCompat.getDrawable(fragment.fragment.requireContext(), R.drawable.dot_face_magnifeye_liveness_animation_zoom_eye)
        holder.primaryImage.setImageDrawable(drawable)
        return AnimatedDrawableFactory.instance.create(drawable, null)
    }
}
