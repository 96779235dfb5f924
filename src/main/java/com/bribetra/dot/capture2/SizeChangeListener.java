/*
 * Callback that receives an integer count together with an image size.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.image.ImageSize;

public interface SizeChangeListener {
    void onSizeChanged(int frames, ImageSize imageSize);
}
