/*
 * Verifies that every module in a list reports the module name this checker was built with, and
 * fails on the first one that does not. The constructor fixes the expected name. check walks the
 * list in order and builds a descriptive IllegalArgumentException message for the first mismatch.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ModuleChecker2 implements ModuleChecker {
  public final String moduleName;

  public ModuleChecker2(String moduleName) {
    // A null name is refused here with NullPointerException, so check can call equals on
    // moduleName without a null test.
    Objects.requireNonNull(moduleName);
    this.moduleName = moduleName;
  }

  @Override
  public final void check(List list) {
    // Elements are cast to DotFaceModule, so any other element type fails with ClassCastException;
    // an empty list passes without throwing.
    for (DotFaceModule module : (List<DotFaceModule>) list) {
      // Matching is exact and case-sensitive through String.equals; a module whose getModuleName
      // returns null never matches.
      if (moduleName.equals(module.getModuleName())) {
        continue;
      }
      StringBuilder builder = new StringBuilder();
      int parseInt = Integer.parseInt(NativeReporter.get(66965));
      byte b = (byte) (parseInt + 73);
      byte b1 = (byte) (parseInt + 87);
      byte b2 = (byte) (parseInt + 77);
      byte b4 = (byte) (parseInt + 83);
      byte b5 = (byte) (parseInt + 4);
      byte b6 = (byte) (parseInt + 81);
      byte b7 = (byte) (parseInt + 88);
      byte b8 = (byte) (parseInt + 89);
      byte b9 = (byte) (parseInt + 72);
      // builder1 is the same StringBuilder as builder, since append returns its receiver. The
      // message therefore holds, in order, the module itself, its reported name and the expected
      // name, each after a fixed piece of text.
      StringBuilder builder1 = builder.append(StringsKt.decodeToString(new byte[]{(byte) (parseInt + 58), b,
          (byte) (parseInt + 86), b1, b2, b4, (byte) (parseInt + 82), b5, b6, b2, b1, b6,
          (byte) (parseInt + 69), b7, (byte) (parseInt + 71), (byte) (parseInt + 76), (byte) (parseInt + 18),
          b5, (byte) (parseInt + 54), b, (byte) (parseInt + 85), b8, b, b1, b7, b, b9, b5, b6, b4, b9, b8,
          (byte) (parseInt + 80), b, b5})).append(module);
      int parseInt1 = Integer.parseInt(NativeReporter.get(66966));
      byte b10 = (byte) (parseInt1 + 6);
      builder1.append(StringsKt.decodeToString(new byte[]{b10, (byte) (parseInt1 + 92), (byte) (parseInt1 + 75),
          (byte) (parseInt1 + 88), (byte) (parseInt1 + 89), (byte) (parseInt1 + 79), (byte) (parseInt1 + 85),
          (byte) (parseInt1 + 84), b10})).append(module.getModuleName());
      int parseInt2 = Integer.parseInt(NativeReporter.get(66967));
      byte b11 = (byte) (parseInt2 + 81);
      byte b12 = (byte) (parseInt2 + 149);
      byte b13 = (byte) (parseInt2 + 160);
      byte b14 = (byte) (parseInt2 + 150);
      byte b15 = (byte) (parseInt2 + 164);
      byte b16 = (byte) (parseInt2 + 159);
      byte b17 = (byte) (parseInt2 + 165);
      byte b18 = (byte) (parseInt2 + 158);
      byte b19 = (byte) (parseInt2 + 148);
      byte b20 = (byte) (parseInt2 + 163);
      String message = builder.append(StringsKt.decodeToString(new byte[]{b11, b12, b13, b14, b15, b11, b16, b13, b17, b11, b18,
          (byte) (parseInt2 + 146), b17, b19, (byte) (parseInt2 + 153), b11, b19, b13, b20, b14, b11, b18,
          b13, b12, (byte) (parseInt2 + 166), (byte) (parseInt2 + 157), b14, b11, (byte) (parseInt2 + 167),
          b14, b20, b15, (byte) (parseInt2 + 154), b13, b16, (byte) (parseInt2 + 107), b11})).append(moduleName)
          .toString();
      // Throwing inside the loop stops at the first mismatch, so later modules are not examined.
      throw new IllegalArgumentException(message);
    }
  }
}
