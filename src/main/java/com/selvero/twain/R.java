package com.selvero.twain;

import strings.NativeReporter;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ic_bold = 0;
    public static final int ic_italic = 0;

    static {
      NativeReporter.initClass(drawable.class, 645);
    }

    private drawable() {}
  }

  public static final class string {
    public static final int markdown_editor_bold = 0;
    public static final int markdown_editor_italic = 0;

    static {
      NativeReporter.initClass(string.class, 997);
    }

    private string() {}
  }
}
