/*
 * Rejects a size value below one percent of an image's longer side by throwing
 * IllegalArgumentException, and returns silently otherwise.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class MinimumSizeValidator implements SizeChangeListener {
  @Override
  public final void onSizeChanged(int value, ImageSize size) {
    int parseInt = Integer.parseInt(NativeReporter.get(66268));
    byte b = (byte) (parseInt + 99);
    byte b1 = (byte) (parseInt + 95);
    StringsKt.decodeToString(new byte[]{b, (byte) (parseInt + 103), (byte) (parseInt + 91), (byte) (parseInt + 97), b1,
        (byte) (parseInt + 77), b, (byte) (parseInt + 116), b1});
    // The value must reach 1% of the longer image side
    double minimum = ImageSizeExtKt.resolveLongerSide(size) * 0.01;
    // Reaching the minimum exactly passes: for a 1920 by 1080 image the minimum is 19.2, so 19
    // throws and 20 passes.
    if (!(value >= minimum)) {
      // The message joins two looked-up text pieces with the computed minimum and the rejected
      // value.
      String message = NativeReporter.get(66269) + minimum + NativeReporter.get(66270) + value;
      throw new IllegalArgumentException(message.toString());
    }
  }
}
