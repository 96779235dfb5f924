package com.ixnotec.wakeup;

import strings.NativeReporter;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int nina_wakeup_word_phrases = 0;

    static {
      NativeReporter.registerClass(array.class, 1070);
    }
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0;

    static {
      NativeReporter.registerClass(string.class, 1444);
    }
  }
}
