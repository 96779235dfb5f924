/*
 * Holds a SetResolver together with an initially empty insertion-ordered set and a one-entry map
 * from a text key to CaptureHint.FACE_PRESENCE_LOST, all created in the constructor.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.animation.SetResolver;

import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ModuleIndex {
  public final SetResolver resolver;
  /**
   * LinkedHashSet keeps entries in the order they are added and ignores duplicates.
   */
  public final LinkedHashSet entries;
  /**
   * Fixed at construction; its only value is CaptureHint.FACE_PRESENCE_LOST.
   */
  public final Map mapping;

  public ModuleIndex(SetResolver resolver) {
    int parseInt = Integer.parseInt(NativeReporter.get(66280));
    byte b = (byte) (parseInt - 4);
    byte b1 = (byte) (parseInt + 7);
    byte b2 = (byte) (parseInt + 15);
    byte b3 = (byte) (parseInt + 10);
    StringsKt.decodeToString(new byte[]{(byte) parseInt, (byte) (parseInt + 14), (byte) (parseInt - 2), b, b1, b, b2,
        (byte) (parseInt + 4), b3, (byte) (parseInt + 9), (byte) (parseInt - 32), (byte) (parseInt + 17), b, b1,
        (byte) (parseInt + 16), b, b2, b3, (byte) (parseInt + 13)});
    // The resolver is stored without a null check.
    this.resolver = resolver;
    this.entries = new LinkedHashSet<>();
    int parseInt1 = Integer.parseInt(NativeReporter.get(66281));
    byte b4 = (byte) (parseInt1 - 38);
    byte b5 = (byte) (parseInt1 - 25);
    byte b6 = (byte) (parseInt1 - 24);
    byte b7 = (byte) (parseInt1 - 34);
    byte b8 = (byte) (parseInt1 - 28);
    byte b9 = (byte) (parseInt1 - 29);
    byte b10 = (byte) (parseInt1 - 12);
    byte b11 = (byte) (parseInt1 - 23);
    byte b12 = (byte) (parseInt1 - 35);
    // Kotlin's mapOf with a single pair returns a read-only map, so adding hints to mapping
    // through Map.put throws UnsupportedOperationException.
    mapping = MapsKt.mapOf(TuplesKt.to(StringsKt.decodeToString(new byte[]{b4, (byte) (parseInt1 - 19), (byte) (parseInt1 - 27), b5, b4, b6,
        b6, b7, b8, b9, b10, b9, b4, (byte) (parseInt1 - 22), b11, b5, (byte) (parseInt1 - 42),
        (byte) (parseInt1 - 31), b10, b11, b8, b8, b10, b12, b7, (byte) (parseInt1 - 36), b12}), CaptureHint.FACE_PRESENCE_LOST));
  }
}
