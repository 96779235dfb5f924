package com.bribetra.dot.capture

import com.bribetra.dot.image.ImageSize

/**
 * Updates the fragment's preview size from the measured size of the preview.
 */
internal class ImageSizeUpdater(
    private val mFragment: BaseCameraFragment
) {
    fun update() {
        // do not try to manipulate with Camera etc. when the fragment is detached
        if (mFragment.getContext() == null) {
            return
        }

        // the preview has a positive size only once it has been measured
        if (mFragment.previewSize().width > 0 && mFragment.previewSize().height > 0) {
            mFragment.setPreviewSize(
                ImageSize(
                    mFragment.previewSize().width,
                    mFragment.previewSize().height
                )
            )
            mFragment.refreshSession()
        }
    }
}
