/*
 * Callback that receives an overlay's updated window layout params.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import android.view.WindowManager

interface OverlayDraggableListener {
  fun onParamsChanged(params: WindowManager.LayoutParams)
}
