package com.bribetra.dot.capture2

import androidx.core.content.ContextCompat
import com.bribetra.dot.animation.AnimatedDrawableFactory
import com.bribetra.dot.face.commons.R

internal class EyePlaceholderInitializer(private val fragment: MagnifEyeAnimator) : Function0<Any?> {
    override fun invoke(): Any? {
        val holder = fragment.fragment.eyePlaceholder
        val drawable = ContextCompat.getDrawable(fragment.fragment.requireContext(), R.drawable.dot_face_magnifeye_liveness_animation_zoom_eye)
        holder.imageView.setImageDrawable(drawable)
        return AnimatedDrawableFactory.create(drawable)
    }
}
