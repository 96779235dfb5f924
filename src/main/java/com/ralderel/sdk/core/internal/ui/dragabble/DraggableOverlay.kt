/*
 * Pairs an overlay's window layout params with its drag event stream and a minimize stream. The
 * minimize stream emits nothing by default.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import android.view.WindowManager
import io.reactivex.rxjava3.core.Observable
import strings.E

data class DraggableOverlay(
  val params: WindowManager.LayoutParams,
  val onDrag: Observable<DraggableEvent>,
  val minimized: Observable<MinimizeEvent> = Observable.empty(),
) {
  override fun toString() = E.a(25940) + params + E.a(25941) + onDrag + E.a(25942) + minimized + E.a(25943)
}
